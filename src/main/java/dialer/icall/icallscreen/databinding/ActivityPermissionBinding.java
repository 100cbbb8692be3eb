/*
 * Binds the permission screen layout: a RelativeLayout root holding a done ImageView and a
 * ViewPager. inflate inflates the layout and passes the root to bind. bind looks up im_done and
 * then vp, and either returns a fully populated binding or throws a NullPointerException naming
 * the missing id.
 */
package dialer.icall.icallscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import dialer.icall.icallscreen.R;

public final class ActivityPermissionBinding implements ViewBinding {
    @NonNull
    public final ImageView imDone;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ViewPager vp;

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation. The view is attached separately,
        // and only when attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityPermissionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imDone, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.imDone = imDone;
        this.vp = vp;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        // If im_done is found but vp is not, i has already moved to R.id.vp, so the message names
        // vp rather than im_done.
        int i = R.id.im_done;
        ImageView imDone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.im_done);
        if (imDone != null) {
            i = R.id.vp;
            ViewPager vp = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.vp);
            if (vp != null) {
                return new ActivityPermissionBinding((RelativeLayout) rootView, imDone, vp);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
