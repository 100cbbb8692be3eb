package dialer.icall.icallscreen.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the small native ad only once its loader has finished.
 */
class AdsPreloadUtils$2 implements NativeAd.OnNativeAdLoadedListener {
    public AdsPreloadUtils adsPreloadUtils;

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        // While the loader is still loading more ads, intermediate results are not stored.
        if (!adsPreloadUtils.smallNativeAdLoader.isLoading()) {
            adsPreloadUtils.smallNativeAdmob = nativeAd;
        }
    }
}
