/*
 * Previews the video named by the data extra as a muted, looping full-screen clip, and apply
 * stores that path through MyShare.putPhoto before closing. Playback stops in onStop, and initView
 * starts it again in onRestart.
 */
package dialer.icall.icallscreen.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import dialer.icall.icallscreen.Language.BaseAct;
import dialer.icall.icallscreen.databinding.ActivityShowBinding;
import dialer.icall.icallscreen.utils.MyShare;

public class ShowActivity extends BaseAct {
    public ActivityShowBinding binding;
    /**
     * Read once in onCreate from the data extra, and used by both the preview and apply.
     */
    private String path;

    private void initView() {
        binding.vv.setOnPreparedListener(
                mediaPlayer -> {
                    // Looping at zero volume on both channels keeps the preview silent and
                    // continuous.
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setVolume(0, 0);
                });
        binding.vv.setVideoURI(Uri.parse(path));
        binding.vv.start();
    }

    public void apply(View view) {
        MyShare.putPhoto(this, path);
        Toast.makeText(this, "Complete", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        path = getIntent().getStringExtra("data");
        initView();

        // Lays the content out behind the status and navigation bars and makes the status bar
        // transparent, so the video fills the screen.
        Window window = getWindow();
        window.getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        getWindow().setNavigationBarColor(Color.parseColor("#01000000"));
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // VideoView.stopPlayback in onStop releases the player, so the URI has to be set and
        // playback started again here.
        initView();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (binding.vv.isPlaying()) {
            binding.vv.stopPlayback();
        }
    }
}
