package dialer.icall.icallscreen.ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback that retries once on failure before giving up.
 */
class AdsPreloadUtils$1 extends InterstitialAdLoadCallback {
    public String adUnitId;
    public AdsPreloadUtils adsPreloadUtils;
    public AdsPreloadUtils.PreloadAds preloadCallback;

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        preloadCallback.nextActivity(interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Retries the same ad unit once with a new request; a second failure reaches the callback
        // as null.
        InterstitialAd.load(adsPreloadUtils.activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                preloadCallback.nextActivity(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", "onAdFailedToLoad: " + loadAdError);
                // Passing null still calls nextActivity, so the caller must proceed without an ad.
                preloadCallback.nextActivity(null);
            }
        });
    }
}
