/*
 * Wraps the fake-call screen layout, whose root is a RelativeLayout holding a background ImageView
 * and a FullScreenVideoView. Callers get an instance from inflate, which inflates the layout and
 * passes the root to bind, or they call bind directly on a root that is already inflated. bind
 * looks up each child by id and throws if one is absent, so a binding that is returned always has
 * every field set.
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

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.custom.FullScreenVideoView;

public final class ActivityFakeCallBinding implements ViewBinding {
    @NonNull
    public final ImageView imBg;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rlMain;
    @NonNull
    public final FullScreenVideoView vv;

    @NonNull
    public static ActivityFakeCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFakeCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false keeps the
        // root detached. Attaching is done by hand below, so attachToParent true with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_fake_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityFakeCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imBg, @NonNull RelativeLayout rlMain, @NonNull FullScreenVideoView vv) {
        this.rootView = rootView;
        this.imBg = imBg;
        this.rlMain = rlMain;
        this.vv = vv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFakeCallBinding bind(@NonNull View rootView) {
        // i tracks the id that failed, so the exception names the missing view: im_bg if it is
        // absent, or vv, which is assigned only after im_bg was found and vv's lookup returned
        // null.
        int i = R.id.im_bg;
        ImageView imBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.im_bg);
        if (imBg != null) {
            RelativeLayout rlMain = (RelativeLayout) rootView;
            FullScreenVideoView vv = (FullScreenVideoView) ViewBindings.findChildViewById(rootView, R.id.vv);
            if (vv != null) {
                return new ActivityFakeCallBinding((RelativeLayout) rootView, imBg, rlMain, vv);
            }
            i = R.id.vv;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
