/*
 * Binds the main screen layout, a RelativeLayout holding a content FrameLayout, a banner-ad
 * FrameLayout and a ViewContactMode bottom view. inflate builds the layout and delegates to bind.
 * bind finds frame, id_banner_ads and view_bottom in that order and throws a NullPointerException
 * naming the first absent id.
 */
package dialer.icall.icallscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.custom.ViewContactMode;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final FrameLayout idBannerAds;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Refers to the same RelativeLayout as rootView; bind assigns both from the root.
     */
    @NonNull
    public final RelativeLayout rlMain;
    @NonNull
    public final ViewContactMode viewBottom;

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the root is attached only through the explicit addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frame, @NonNull FrameLayout idBannerAds, @NonNull RelativeLayout rlMain, @NonNull ViewContactMode viewBottom) {
        this.rootView = rootView;
        this.frame = frame;
        this.idBannerAds = idBannerAds;
        this.rlMain = rlMain;
        this.viewBottom = viewBottom;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // i is updated before each lookup so the thrown message matches the view that failed. If
        // only view_bottom is missing, i equals R.id.view_bottom at the throw.
        int i = R.id.frame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame);
        if (frame != null) {
            i = R.id.id_banner_ads;
            FrameLayout idBannerAds = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.id_banner_ads);
            if (idBannerAds != null) {
                // The root is cast here, after the first two lookups succeed. A root that is not a
                // RelativeLayout therefore raises ClassCastException instead of the missing-view
                // exception.
                RelativeLayout rlMain = (RelativeLayout) rootView;
                i = R.id.view_bottom;
                ViewContactMode viewBottom = (ViewContactMode) ViewBindings.findChildViewById(rootView, R.id.view_bottom);
                if (viewBottom != null) {
                    return new ActivityMainBinding((RelativeLayout) rootView, frame, idBannerAds, rlMain, viewBottom);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
