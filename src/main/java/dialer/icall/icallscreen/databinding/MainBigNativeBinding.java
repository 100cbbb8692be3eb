/*
 * Binds the main_big_native layout. Its RelativeLayout root holds a RelativeLayout with id
 * constraint_ads and a child with id native_view1. bind finds both children and binds native_view1
 * as the root of a layout_native_big, so nativeView1.flNativeAds reaches that inner FrameLayout.
 * inflate always ends in bind, so a layout missing either id fails right there.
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

/**
 * Holds typed references to the views of the main_big_native layout.
 */
public final class MainBigNativeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout constraintAds;
    @NonNull
    public final LayoutNativeBigBinding nativeView1;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static MainBigNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBigNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_big_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private MainBigNativeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout constraintAds, @NonNull LayoutNativeBigBinding nativeView1) {
        this.rootView = rootView;
        this.constraintAds = constraintAds;
        this.nativeView1 = nativeView1;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainBigNativeBinding bind(@NonNull View rootView) {
        // i holds the id being looked up, so the exception below names the first view not found:
        // constraint_ads when that one is absent, otherwise native_view1.
        int i = R.id.constraint_ads;
        RelativeLayout constraintAds = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.constraint_ads);
        if (constraintAds != null) {
            i = R.id.native_view1;
            View nativeView1 = ViewBindings.findChildViewById(rootView, R.id.native_view1);
            if (nativeView1 != null) {
                // LayoutNativeBigBinding.bind casts native_view1 to FrameLayout, so that child
                // must be a FrameLayout as well as the root being a RelativeLayout.
                return new MainBigNativeBinding((RelativeLayout) rootView, constraintAds, LayoutNativeBigBinding.bind(nativeView1));
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
