/*
 * Edits the fake caller name and a delay held in the SeekBar, stores both through MyShare, then
 * schedules FakeCallActivity on the main looper and closes this screen. The delayed start uses the
 * application context with FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
 * started from outside an activity context.
 */
package dialer.icall.icallscreen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import dialer.icall.icallscreen.Language.BaseAct;
import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.databinding.ActivitySettingFakeBinding;
import dialer.icall.icallscreen.utils.MyShare;

/**
 * Fake call setup: the caller name and the delay in seconds. Done saves both and shows the fake
 * incoming call once the delay has passed.
 */
public class SettingFakeActivity extends BaseAct {
    public ActivitySettingFakeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingFakeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Dark mode recolors only these three views; otherwise the colors from the layout stay.
        if (MyShare.getDark(this)) {
            binding.rlMain.setBackgroundColor(Color.BLACK);
            binding.tvTitleLag.setTextColor(Color.WHITE);
            binding.edtName.setTextColor(Color.WHITE);
        }
        binding.tvContent.setText(R.string.fake_call_hint);
        binding.edtName.setText(MyShare.getFakeName(this));
        binding.sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvSec.setText(getString(R.string.seconds, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The label is also set by hand because setProgress with the value already held does not
        // call onProgressChanged, e.g. a saved delay of 0.
        binding.sb.setProgress(MyShare.getFakeDelay(this));
        binding.tvSec.setText(getString(R.string.seconds, binding.sb.getProgress()));
        binding.tvDone.setOnClickListener(v -> {
            MyShare.putFakeName(this, binding.edtName.getText().toString());
            MyShare.putFakeDelay(this, binding.sb.getProgress());
            // Started from the application context, so the call shows after this screen is gone.
            Intent intent = new Intent(getApplicationContext(), FakeCallActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The delay is the progress in seconds converted to milliseconds as a long, e.g.
            // progress 5 posts the start 5000 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(() -> getApplicationContext().startActivity(intent),
                    binding.sb.getProgress() * 1000L);
            // The posted task holds only the application context and the intent, so it still runs
            // after this activity finishes.
            finish();
        });
    }
}
