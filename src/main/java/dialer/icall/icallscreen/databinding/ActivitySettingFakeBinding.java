/*
 * Binds the fake-call settings layout, whose root is a LinearLayout holding a name EditText, a
 * SeekBar, five MediumText labels and a BoldText title. inflate inflates the layout and hands its
 * root to bind. bind looks up seven children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The root also serves as the rlMain field, so
 * getRoot and rlMain return the same view, and getRoot is typed as LinearLayout to match.
 */
package dialer.icall.icallscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.custom.BoldText;
import dialer.icall.icallscreen.custom.MediumText;

public final class ActivitySettingFakeBinding implements ViewBinding {
    @NonNull
    public final EditText edtName;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SeekBar sb;
    @NonNull
    public final LinearLayout rlMain;
    @NonNull
    public final MediumText tvContent;
    @NonNull
    public final MediumText tvDelay;
    @NonNull
    public final MediumText tvDone;
    @NonNull
    public final MediumText tvSec;
    @NonNull
    public final BoldText tvTitleLag;

    @NonNull
    public static ActivitySettingFakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingFakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation passes parent for layout params only. When attachToParent is true the root is
        // added by hand, so a null parent combined with true fails at addView.
        View root = inflater.inflate(R.layout.activity_setting_fake, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivitySettingFakeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName, @NonNull LinearLayout rlMain, @NonNull SeekBar sb, @NonNull MediumText tvContent, @NonNull MediumText tvDelay, @NonNull MediumText tvDone, @NonNull MediumText tvSec, @NonNull BoldText tvTitleLag) {
        this.rootView = rootView;
        this.edtName = edtName;
        this.rlMain = rlMain;
        this.sb = sb;
        this.tvContent = tvContent;
        this.tvDelay = tvDelay;
        this.tvDone = tvDone;
        this.tvSec = tvSec;
        this.tvTitleLag = tvTitleLag;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySettingFakeBinding bind(@NonNull View rootView) {
        // The first missing id decides the message. With edt_name, sb and tv_content present but
        // tv_delay absent, i is R.id.tv_delay at the throw.
        int i = R.id.edt_name;
        EditText edtName = (EditText) ViewBindings.findChildViewById(rootView, R.id.edt_name);
        if (edtName != null) {
            // rlMain is just the root cast to LinearLayout, so it needs no lookup and i is not
            // changed. A root of another type throws ClassCastException here once edt_name is
            // found.
            LinearLayout rlMain = (LinearLayout) rootView;
            i = R.id.sb;
            SeekBar sb = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.sb);
            if (sb != null) {
                i = R.id.tv_content;
                MediumText tvContent = (MediumText) ViewBindings.findChildViewById(rootView, R.id.tv_content);
                if (tvContent != null) {
                    i = R.id.tv_delay;
                    MediumText tvDelay = (MediumText) ViewBindings.findChildViewById(rootView, R.id.tv_delay);
                    if (tvDelay != null) {
                        i = R.id.tv_done;
                        MediumText tvDone = (MediumText) ViewBindings.findChildViewById(rootView, R.id.tv_done);
                        if (tvDone != null) {
                            i = R.id.tv_sec;
                            MediumText tvSec = (MediumText) ViewBindings.findChildViewById(rootView, R.id.tv_sec);
                            if (tvSec != null) {
                                i = R.id.tv_title_lag;
                                BoldText tvTitleLag = (BoldText) ViewBindings.findChildViewById(rootView, R.id.tv_title_lag);
                                if (tvTitleLag != null) {
                                    // Reached only when all seven lookups return non-null. The
                                    // root is cast again for the rootView parameter, giving the
                                    // same object as rlMain.
                                    return new ActivitySettingFakeBinding((LinearLayout) rootView, edtName, rlMain, sb, tvContent, tvDelay, tvDone, tvSec, tvTitleLag);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
