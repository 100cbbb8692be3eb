/*
 * Builds the settings screen from a view binding and wires each row to an action. Some rows swap
 * in another fragment through MainActivity.showFragment. Others store an activity launch in the
 * shared static AdHelper.onDismiss and then call AdHelper.showInter. Two toggles write MyShare
 * preferences and redraw their icons through setImage and setImageSound, which reread the
 * preferences each time, so they must run after the write. The pro row is hidden once
 * RmSave.getPay reports payment.
 */
package dialer.icall.icallscreen.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import dialer.icall.icallscreen.Language.LanguageSelectActivity;
import dialer.icall.icallscreen.activity.MainActivity;
import dialer.icall.icallscreen.activity.RecorderListActivity;
import dialer.icall.icallscreen.activity.SettingFakeActivity;
import dialer.icall.icallscreen.activity.VideoActivity;
import dialer.icall.icallscreen.ads.AdHelper;
import dialer.icall.icallscreen.databinding.FragmentSettingBinding;
import dialer.icall.icallscreen.dialog.RateDialog;
import dialer.icall.icallscreen.utils.MyShare;
import dialer.icall.icallscreen.utils.OtherUntil;
import dialer.icall.icallscreen.utils.RmSave;

public class FragmentSetting extends Fragment {
    /**
     * Set in onCreateView; every click handler and both image helpers dereference it, so they rely
     * on onCreateView having run first.
     */
    public FragmentSettingBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        AdHelper.loadInt(requireContext());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvRate.setOnClickListener(v -> new RateDialog(view.getContext()).show());
        binding.tvBlock.setOnClickListener(v -> {
            // Requires the host to be MainActivity; the null check only covers a fragment that is
            // no longer attached.
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.showFragment(new FragmentBlock(), true);
            }
        });
        binding.tvWallpaper.setOnClickListener(v -> {
            // With storage access, the ad path runs and VideoActivity is the pending target;
            // without it, only the two storage permissions are requested and nothing is launched
            // on this tap.
            if (OtherUntil.canWriteInMediaStore(getContext())) {
                // onDismiss is a single static slot, so each tap replaces whatever callback an
                // earlier tap left there.
                AdHelper.onDismiss = () -> startActivity(new Intent(getContext(), VideoActivity.class));
                AdHelper.showInter(requireActivity(), true);

            } else if (getActivity() != null) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        });
        binding.tvFake.setOnClickListener(v -> {
            AdHelper.onDismiss = () -> startActivity(new Intent(getContext(), SettingFakeActivity.class));
            AdHelper.showInter(requireActivity(), true);
        });
        binding.tvChangeLanguage.setOnClickListener(v -> {
            AdHelper.onDismiss = () -> startActivity(new Intent(getContext(), LanguageSelectActivity.class));
            AdHelper.showInter(requireActivity(), true);
        });
        binding.tvStyle.setOnClickListener(v -> {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.showFragment(new FragmentStyle(), true);
            }
        });
        binding.tvList.setOnClickListener(v -> {
            AdHelper.onDismiss = () -> startActivity(new Intent(getContext(), RecorderListActivity.class));
            AdHelper.showInter(requireActivity(), true);
        });
        binding.tvPolicy.setOnClickListener(v -> {
        });
        binding.imStatusPad.setOnClickListener(v -> {
            // Cycles the keypad sound mode 0 -> 1 -> 2 -> 0
            int soundPad = MyShare.getSoundPad(getContext());
            // A stored value outside 0 to 2 matches no branch, so nothing is written and
            // setImageSound leaves the icon as it was.
            if (soundPad == 0) {
                MyShare.putSoundPad(getContext(), 1);
            } else if (soundPad == 1) {
                MyShare.putSoundPad(getContext(), 2);
            } else if (soundPad == 2) {
                MyShare.putSoundPad(getContext(), 0);
            }
            setImageSound();
        });
        binding.imDark.setOnClickListener(v -> {
            // The flipped flag is written before setImage runs, so the icon and title color
            // reflect the new value, not the old one.
            MyShare.putDark(getContext(), !MyShare.getDark(getContext()));
            setImage();
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.updateTheme();
            }
        });
        // Draws both icons once from the stored preferences when the view is first built.
        setImage();
        setImageSound();
        // Unpaid users keep a visible pro row; paid users have it removed from layout entirely
        // with GONE.
        if (!RmSave.getPay(getContext())) {
            binding.tvPro.setOnClickListener(v -> {
            });
        } else {
            binding.tvPro.setVisibility(View.GONE);
        }
    }

    /**
     * Picks title color and toggle icon from the stored dark flag: white text with one image when
     * dark, black text with the other otherwise.
     */
    private void setImage() {
        if (MyShare.getDark(getContext())) {
            binding.tvTitleLag.setTextColor(Color.WHITE);
            binding.imDark.setImageResource(2131165589);
        } else {
            binding.tvTitleLag.setTextColor(Color.BLACK);
            binding.imDark.setImageResource(2131165588);
        }

    }

    /**
     * Maps stored modes 0, 1 and 2 to three separate image resources; any other value sets no
     * image.
     */
    private void setImageSound() {
        int soundPad = MyShare.getSoundPad(getContext());
        if (soundPad == 0) {
            binding.imStatusPad.setImageResource(2131165573);
        } else if (soundPad == 1) {
            binding.imStatusPad.setImageResource(2131165574);
        } else if (soundPad == 2) {
            binding.imStatusPad.setImageResource(2131165575);
        }
    }
}
