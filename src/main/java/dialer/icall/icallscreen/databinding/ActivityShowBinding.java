/*
 * Binds the preview screen layout: a RelativeLayout root with a title image, two LinearLayout
 * rows, BoldText and MediumText labels, two plain Views and a FullScreenVideoView. inflate
 * inflates the layout and calls bind. bind resolves nine children by id in a fixed order, and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * absent id. Fields are final and assigned only in the private constructor, so the only ways to
 * obtain an instance are inflate and bind.
 */
package dialer.icall.icallscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.custom.BoldText;
import dialer.icall.icallscreen.custom.FullScreenVideoView;
import dialer.icall.icallscreen.custom.MediumText;

public final class ActivityShowBinding implements ViewBinding {
    @NonNull
    public final ImageView imTitle;
    @NonNull
    public final LinearLayout llStatus;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final BoldText tvApply;
    @NonNull
    public final MediumText tvStatus;
    @NonNull
    public final BoldText tvTitle;
    /**
     * Declared as plain View, so bind accepts any view type at v_status without a cast.
     */
    @NonNull
    public final View vStatus;
    @NonNull
    public final View vTitle;
    @NonNull
    public final FullScreenVideoView vv;

    @NonNull
    public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for layout params. Attachment is a separate addView guarded
        // by attachToParent, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imTitle, @NonNull LinearLayout llStatus, @NonNull LinearLayout llTitle, @NonNull BoldText tvApply, @NonNull MediumText tvStatus, @NonNull BoldText tvTitle, @NonNull View vStatus, @NonNull View vTitle, @NonNull FullScreenVideoView vv) {
        this.rootView = rootView;
        this.imTitle = imTitle;
        this.llStatus = llStatus;
        this.llTitle = llTitle;
        this.tvApply = tvApply;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.vStatus = vStatus;
        this.vTitle = vTitle;
        this.vv = vv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityShowBinding bind(@NonNull View rootView) {
        // Lookup order is im_title, ll_status, ll_title, tv_apply, tv_status, tv_title, v_status,
        // v_title, vv. i is set just before each lookup, so if everything up to v_title exists but
        // vv does not, the message names vv.
        int i = R.id.im_title;
        ImageView imTitle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.im_title);
        if (imTitle != null) {
            i = R.id.ll_status;
            LinearLayout llStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_status);
            if (llStatus != null) {
                i = R.id.ll_title;
                LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_title);
                if (llTitle != null) {
                    i = R.id.tv_apply;
                    BoldText tvApply = (BoldText) ViewBindings.findChildViewById(rootView, R.id.tv_apply);
                    if (tvApply != null) {
                        i = R.id.tv_status;
                        MediumText tvStatus = (MediumText) ViewBindings.findChildViewById(rootView, R.id.tv_status);
                        if (tvStatus != null) {
                            i = R.id.tv_title;
                            BoldText tvTitle = (BoldText) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                            if (tvTitle != null) {
                                i = R.id.v_status;
                                // No cast is applied to v_status or v_title, so a view of any
                                // class with those ids passes the check; only a missing id fails.
                                View vStatus = ViewBindings.findChildViewById(rootView, R.id.v_status);
                                if (vStatus != null) {
                                    i = R.id.v_title;
                                    View vTitle = ViewBindings.findChildViewById(rootView, R.id.v_title);
                                    if (vTitle != null) {
                                        i = R.id.vv;
                                        FullScreenVideoView vv = (FullScreenVideoView) ViewBindings.findChildViewById(rootView, R.id.vv);
                                        if (vv != null) {
                                            // The root is cast only here, after all nine lookups,
                                            // so a root that is not a RelativeLayout fails with
                                            // ClassCastException rather than the missing-view
                                            // message.
                                            return new ActivityShowBinding((RelativeLayout) rootView, imTitle, llStatus, llTitle, tvApply, tvStatus, tvTitle, vStatus, vTitle, vv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any nested check fails; getResourceName converts the int in i into the
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
