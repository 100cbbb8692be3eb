/*
 * View binding for the splash layout: bind looks up the required btn_start child under a given
 * root and returns a binding, while the inflate methods inflate the layout first and then call
 * bind.
 */
package dialer.icall.icallscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.custom.BoldText;

/**
 * Holds typed references to the views of the activity_splash layout.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final BoldText btnStart;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params; attaching happens
        // just below when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull BoldText btnStart) {
        this.rootView = rootView;
        this.btnStart = btnStart;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Holds the id used in the error message if the lookup fails.
        int i = R.id.btn_start;
        BoldText btnStart = (BoldText) ViewBindings.findChildViewById(rootView, R.id.btn_start);
        if (btnStart != null) {
            return new ActivitySplashBinding((RelativeLayout) rootView, btnStart);
        }
        // Reached only when btn_start is absent, and the message names that id's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
