/*
 * Holds preloaded native ads and their loaders, plus listener classes that pass load results back
 * into an AdsPreloadUtils instance or to a caller's callback. Each native listener writes into the
 * matching field of the instance it is given, and only once that slot's loader no longer reports
 * loading, so the loader field must be set before results arrive. The interstitial callback
 * retries a failed load once and then reports the ad or null.
 */
package dialer.icall.icallscreen.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdsPreloadUtils {

    /**
     * The last native ad stored for each slot; each stays null until its listener fills it.
     */
    public NativeAd fullNativeAdmob, smallNativeAdmob, bigNativeAdmob;
    public AdLoader fullNativeAdLoader, smallNativeAdLoader, bigNativeAdLoader;
    /**
     * Context used by the interstitial retry load, so it must be set before a retry can fire.
     */
    public Activity activity;

    public interface PreloadAds {
        /**
         * Receives the loaded interstitial, or null once both the first load and the retry have
         * failed.
         */
        void nextActivity(InterstitialAd mInterstitialAd);
    }


    public interface FullscreenAds {
        void nextActivity();
    }

    /**
     * Its fields are public and must be assigned before the callback is handed to a load, since
     * both branches dereference them.
     */
    static class InterstitialRetryCallback extends InterstitialAdLoadCallback {
        public String adUnitId;
        public AdsPreloadUtils adsPreloadUtils;
        public PreloadAds preloadCallback;

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            preloadCallback.nextActivity(interstitialAd);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Retries once with a fresh request for the same unit; the inner callback does not
            // retry again, so at most two attempts reach preloadCallback.
            InterstitialAd.load(adsPreloadUtils.activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    preloadCallback.nextActivity(interstitialAd);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("TAG", "onAdFailedToLoad: " + loadAdError);
                    preloadCallback.nextActivity(null);
                }
            });
        }
    }

    static class SmallNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
        public AdsPreloadUtils adsPreloadUtils;

        @Override
        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
            // While isLoading() is still true, more ads from the same loader are pending, so only
            // the result that arrives after loading finishes is kept.
            if (!adsPreloadUtils.smallNativeAdLoader.isLoading()) {
                adsPreloadUtils.smallNativeAdmob = nativeAd;
            }
        }
    }

    /**
     * Failure listener for a preload that needs no follow-up action; the small and big native
     * preloads share it.
     */
    static class PreloadFailListener extends AdListener {
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            super.onAdFailedToLoad(adError);
        }
    }

    static class BigNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
        public AdsPreloadUtils adsPreloadUtils;

        @Override
        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
            if (!adsPreloadUtils.bigNativeAdLoader.isLoading()) {
                adsPreloadUtils.bigNativeAdmob = nativeAd;
            }
        }
    }


    static class BigNativeThenNextListener implements NativeAd.OnNativeAdLoadedListener {
        public FullscreenAds fullscreenCallback;
        public AdsPreloadUtils adsPreloadUtils;

        @Override
        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
            if (!adsPreloadUtils.bigNativeAdLoader.isLoading()) {
                adsPreloadUtils.bigNativeAdmob = nativeAd;
                // Moves on only after storing the ad; paired with BigNativeFailThenNextListener,
                // the caller advances on either success or failure.
                fullscreenCallback.nextActivity();
            }
        }
    }

    static class BigNativeFailThenNextListener extends AdListener {
        public FullscreenAds fullscreenCallback;

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            // Advances even when the big native ad fails, so the caller is not left waiting.
            fullscreenCallback.nextActivity();
        }
    }

    static class FullNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
        public AdsPreloadUtils adsPreloadUtils;

        @Override
        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
            Log.d("TAG", "callPreloadFullNative: 2 load Ads ");
            if (!adsPreloadUtils.fullNativeAdLoader.isLoading()) {
                Log.d("TAG", "callPreloadFullNative: 3 load Ads ");
                adsPreloadUtils.fullNativeAdmob = nativeAd;
            }
        }
    }

    /**
     * Only logs the error; fullNativeAdmob keeps whatever it held before.
     */
    static class FullNativeFailListener extends AdListener {
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            Log.d("TAG", "callPreloadFullNative: 1 " + adError.toString());
        }
    }
}
