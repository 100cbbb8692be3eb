/*
 * Wraps the inflated layout_native_big root, a FrameLayout that is also the one view it exposes as
 * flNativeAds. Both inflate overloads inflate the layout, add it to a parent only when asked, then
 * pass the root to bind, which casts it without looking up any id.
 */
package dialer.icall.icallscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dialer.icall.icallscreen.R;

/**
 * Holds typed references to the views of the layout_native_big layout.
 */
public final class LayoutNativeBigBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flNativeAds;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static LayoutNativeBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent. The add is left to the next step, so the view is added at most once.
        View root = inflater.inflate(R.layout.layout_native_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so instances come only from bind, which passes the same FrameLayout as both
     * arguments.
     */
    private LayoutNativeBigBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flNativeAds) {
        this.rootView = rootView;
        this.flNativeAds = flNativeAds;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNativeBigBinding bind(@NonNull View rootView) {
        // flNativeAds is the root itself, so it needs no lookup.
        FrameLayout flNativeAds = (FrameLayout) rootView;
        return new LayoutNativeBigBinding((FrameLayout) rootView, flNativeAds);
    }
}
