/*
 * Plays the fake incoming call screen from values stored through MyShare: a non-empty saved path
 * plays in the VideoView, and an empty one falls back to the style drawable. The caller name and a
 * round Decline button are built in code and added to the root RelativeLayout, sized in multiples
 * of the padding_10 dimension. Decline finishes the activity, and onStop stops any video still
 * playing.
 */
package dialer.icall.icallscreen.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import dialer.icall.icallscreen.Language.BaseAct;
import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.custom.BoldText;
import dialer.icall.icallscreen.custom.MediumText;
import dialer.icall.icallscreen.databinding.ActivityFakeCallBinding;
import dialer.icall.icallscreen.utils.MyShare;

/**
 * The fake incoming call: the chosen background video, muted and looping, or else the chosen
 * style image, with the caller name. Back or Decline ends it.
 */
public class FakeCallActivity extends BaseAct {
    public ActivityFakeCallBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFakeCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String path = MyShare.getPhoto(this);
        if (path.isEmpty()) {
            binding.imBg.setImageResource(MyShare.getStyle(this));
        } else {
            binding.vv.setVisibility(View.VISIBLE);
            // Looping and muting are set in the prepared callback because the MediaPlayer is only
            // handed out there.
            binding.vv.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0, 0);
            });
            binding.vv.setVideoURI(Uri.parse(path));
            binding.vv.start();
        }

        // getDimension returns pixels and the cast truncates; all spacing below scales from this
        // one unit, e.g. a unit of 20 px gives a 240 px top margin for the name and a 160 px
        // Decline circle.
        int unit = (int) getResources().getDimension(R.dimen.padding_10);
        BoldText tvName = new BoldText(this);
        tvName.setText(MyShare.getFakeName(this));
        tvName.setTextColor(Color.WHITE);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        // -2 is WRAP_CONTENT for both width and height.
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(-2, -2);
        nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        nameParams.setMargins(0, unit * 12, 0, 0);
        binding.rlMain.addView(tvName, nameParams);

        MediumText tvDecline = new MediumText(this);
        tvDecline.setText(R.string.decline);
        tvDecline.setTextColor(Color.WHITE);
        tvDecline.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(getColor(R.color.titleColor));
        tvDecline.setBackground(circle);
        tvDecline.setOnClickListener(v -> finish());
        // Equal width and height make the oval background a circle.
        RelativeLayout.LayoutParams declineParams = new RelativeLayout.LayoutParams(unit * 8, unit * 8);
        declineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        declineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        declineParams.setMargins(0, 0, 0, unit * 8);
        binding.rlMain.addView(tvDecline, declineParams);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The check means the image-only case, where no video was started, skips stopPlayback.
        if (binding.vv.isPlaying()) {
            binding.vv.stopPlayback();
        }
    }
}
