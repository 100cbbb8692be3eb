package dialer.icall.icallscreen.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stores the full native ad only once its loader has finished.
 */
class AdsPreloadUtils$8 implements NativeAd.OnNativeAdLoadedListener {
    public AdsPreloadUtils adsPreloadUtils;

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        Log.d("TAG", "callPreloadFullNative: 2 load Ads ");
        // Ads arriving while loading is ongoing are logged but not stored.
        if (!adsPreloadUtils.fullNativeAdLoader.isLoading()) {
            Log.d("TAG", "callPreloadFullNative: 3 load Ads ");
            adsPreloadUtils.fullNativeAdmob = nativeAd;
        }
    }
}
