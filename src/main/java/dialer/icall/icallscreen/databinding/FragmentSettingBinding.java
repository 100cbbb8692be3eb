/*
 * View binding for the settings screen: inflate inflates fragment_setting and passes its root to
 * bind. bind looks up twelve required child views and builds the binding only if it finds them
 * all; otherwise it throws with the id of the first view it could not find.
 */
package dialer.icall.icallscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.custom.BoldText;
import dialer.icall.icallscreen.custom.MediumText;

/**
 * Holds typed references to the views of the fragment_setting layout.
 */
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * Every field is final and set once by the private constructor, which only bind calls.
     */
    @NonNull
    public final MediumText tvRate;
    @NonNull
    public final MediumText tvBlock;
    @NonNull
    public final MediumText tvWallpaper;
    @NonNull
    public final MediumText tvFake;
    @NonNull
    public final MediumText tvChangeLanguage;
    @NonNull
    public final MediumText tvStyle;
    @NonNull
    public final MediumText tvList;
    @NonNull
    public final MediumText tvPolicy;
    @NonNull
    public final ImageView imStatusPad;
    @NonNull
    public final ImageView imDark;
    @NonNull
    public final BoldText tvTitleLag;
    @NonNull
    public final MediumText tvPro;
    @NonNull
    private final ScrollView rootView;

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if given, supplies layout params for the root; attachToParent true needs a
        // non-null parent, since the root is added to it explicitly.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The arguments follow the order of the lookups in bind.
     */
    private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull MediumText tvRate, @NonNull MediumText tvBlock, @NonNull MediumText tvWallpaper, @NonNull MediumText tvFake, @NonNull MediumText tvChangeLanguage, @NonNull MediumText tvStyle, @NonNull MediumText tvList, @NonNull MediumText tvPolicy, @NonNull ImageView imStatusPad, @NonNull ImageView imDark, @NonNull BoldText tvTitleLag, @NonNull MediumText tvPro) {
        this.rootView = rootView;
        this.tvRate = tvRate;
        this.tvBlock = tvBlock;
        this.tvWallpaper = tvWallpaper;
        this.tvFake = tvFake;
        this.tvChangeLanguage = tvChangeLanguage;
        this.tvStyle = tvStyle;
        this.tvList = tvList;
        this.tvPolicy = tvPolicy;
        this.imStatusPad = imStatusPad;
        this.imDark = imDark;
        this.tvTitleLag = tvTitleLag;
        this.tvPro = tvPro;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // i is set to each id just before its lookup, so when a lookup returns null, i names the
        // view that was missing.
        int i = R.id.tv_rate;
        // Lookups run in a fixed order and stop at the first absence, e.g. if tv_fake and tv_pro
        // are both missing, the error names tv_fake.
        MediumText tvRate = (MediumText) ViewBindings.findChildViewById(rootView, R.id.tv_rate);
        if (tvRate != null) {
            i = R.id.tv_block;
            MediumText tvBlock = (MediumText) ViewBindings.findChildViewById(rootView, R.id.tv_block);
            if (tvBlock != null) {
                i = R.id.tv_wallpaper;
                MediumText tvWallpaper = (MediumText) ViewBindings.findChildViewById(rootView, R.id.tv_wallpaper);
                if (tvWallpaper != null) {
                    i = R.id.tv_fake;
                    MediumText tvFake = (MediumText) ViewBindings.findChildViewById(rootView, R.id.tv_fake);
                    if (tvFake != null) {
                        i = R.id.tv_change_language;
                        MediumText tvChangeLanguage = (MediumText) ViewBindings.findChildViewById(rootView, R.id.tv_change_language);
                        if (tvChangeLanguage != null) {
                            i = R.id.tv_style;
                            MediumText tvStyle = (MediumText) ViewBindings.findChildViewById(rootView, R.id.tv_style);
                            if (tvStyle != null) {
                                i = R.id.tv_list;
                                MediumText tvList = (MediumText) ViewBindings.findChildViewById(rootView, R.id.tv_list);
                                if (tvList != null) {
                                    i = R.id.tv_policy;
                                    MediumText tvPolicy = (MediumText) ViewBindings.findChildViewById(rootView, R.id.tv_policy);
                                    if (tvPolicy != null) {
                                        i = R.id.im_status_pad;
                                        // A view found under this id but of another class throws
                                        // ClassCastException at this cast, not the missing-view
                                        // error.
                                        ImageView imStatusPad = (ImageView) ViewBindings.findChildViewById(rootView, R.id.im_status_pad);
                                        if (imStatusPad != null) {
                                            i = R.id.im_dark;
                                            ImageView imDark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.im_dark);
                                            if (imDark != null) {
                                                i = R.id.tv_title_lag;
                                                BoldText tvTitleLag = (BoldText) ViewBindings.findChildViewById(rootView, R.id.tv_title_lag);
                                                if (tvTitleLag != null) {
                                                    i = R.id.tv_pro;
                                                    MediumText tvPro = (MediumText) ViewBindings.findChildViewById(rootView, R.id.tv_pro);
                                                    if (tvPro != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // root is cast to ScrollView here, so a root of
                                                        // another type throws ClassCastException.
                                                        return new FragmentSettingBinding((ScrollView) rootView, tvRate, tvBlock, tvWallpaper, tvFake, tvChangeLanguage, tvStyle, tvList, tvPolicy, imStatusPad, imDark, tvTitleLag, tvPro);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through the nested ifs to this single throw, which resolves i
        // to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
