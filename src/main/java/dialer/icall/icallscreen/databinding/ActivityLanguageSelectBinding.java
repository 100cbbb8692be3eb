/*
 * Binds the language-selection layout: a RelativeLayout root with an ad FrameLayout, back and done
 * image views, a nested big native section and a RecyclerView for the list. inflate inflates the
 * layout and then calls bind. bind checks five ids in a fixed order and throws on the first
 * missing one, so callers never receive a partly filled binding. The nested section is wrapped in
 * its own MainBigNativeBinding rather than exposed as a raw View.
 */
package dialer.icall.icallscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dialer.icall.icallscreen.R;

public final class ActivityLanguageSelectBinding implements ViewBinding {
    @NonNull
    public final FrameLayout adFrameBig;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgDone;
    @NonNull
    public final MainBigNativeBinding mainNativeBig;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView rvLanguageList;

    @NonNull
    public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the layout root itself. When attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_language_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityLanguageSelectBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adFrameBig, @NonNull ImageView imgBack, @NonNull ImageView imgDone, @NonNull MainBigNativeBinding mainNativeBig, @NonNull RecyclerView rvLanguageList) {
        this.rootView = rootView;
        this.adFrameBig = adFrameBig;
        this.imgBack = imgBack;
        this.imgDone = imgDone;
        this.mainNativeBig = mainNativeBig;
        this.rvLanguageList = rvLanguageList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLanguageSelectBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id in i. If img_done is missing, for example, i already
        // holds R.id.img_done when the nested checks fall through, and the message reports that
        // id's resource name.
        int i = R.id.ad_frame_big;
        FrameLayout adFrameBig = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ad_frame_big);
        if (adFrameBig != null) {
            i = R.id.img_back;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_back);
            if (imgBack != null) {
                i = R.id.img_done;
                ImageView imgDone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_done);
                if (imgDone != null) {
                    i = R.id.main_native_big;
                    View mainNativeBig = ViewBindings.findChildViewById(rootView, R.id.main_native_big);
                    if (mainNativeBig != null) {
                        // The included layout's root is bound through MainBigNativeBinding.bind
                        // before rv_language_list is checked. Any exception thrown there
                        // propagates out of this method first, and the list lookup never runs.
                        MainBigNativeBinding mainNativeBigBinding = MainBigNativeBinding.bind(mainNativeBig);
                        i = R.id.rv_language_list;
                        RecyclerView rvLanguageList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_language_list);
                        if (rvLanguageList != null) {
                            return new ActivityLanguageSelectBinding((RelativeLayout) rootView, adFrameBig, imgBack, imgDone, mainNativeBigBinding, rvLanguageList);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
