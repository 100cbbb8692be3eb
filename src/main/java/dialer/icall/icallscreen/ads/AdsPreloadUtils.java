package dialer.icall.icallscreen.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holds preloaded native ads and their loaders so later screens can show an ad without waiting for
 * a fresh request.
 */
public class AdsPreloadUtils {

    public NativeAd fullNativeAdmob, smallNativeAdmob, bigNativeAdmob;
    public AdLoader fullNativeAdLoader, smallNativeAdLoader, bigNativeAdLoader;
    public Activity activity;

    /**
     * Receives the loaded interstitial, or null when loading failed twice.
     */
    public interface PreloadAds {
        void nextActivity(InterstitialAd mInterstitialAd);
    }


    public interface FullscreenAds {
        void nextActivity();
    }
}
