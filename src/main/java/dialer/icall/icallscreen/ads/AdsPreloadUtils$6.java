package dialer.icall.icallscreen.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Big native load listener that also moves the caller on once the ad is stored.
 */
class AdsPreloadUtils$6 implements NativeAd.OnNativeAdLoadedListener {
    public AdsPreloadUtils.FullscreenAds fullscreenCallback;
    public AdsPreloadUtils adsPreloadUtils;

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        if (!adsPreloadUtils.bigNativeAdLoader.isLoading()) {
            adsPreloadUtils.bigNativeAdmob = nativeAd;
            // Called only after the loader finishes, so navigation waits for the final ad.
            fullscreenCallback.nextActivity();
        }
    }
}
