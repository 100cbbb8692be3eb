package dialer.icall.icallscreen.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the big native ad only once its loader has finished.
 */
class AdsPreloadUtils$4 implements NativeAd.OnNativeAdLoadedListener {
    public AdsPreloadUtils adsPreloadUtils;

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        // Skips storing while the loader still has requests in flight.
        if (!adsPreloadUtils.bigNativeAdLoader.isLoading()) {
            adsPreloadUtils.bigNativeAdmob = nativeAd;
        }
    }
}
