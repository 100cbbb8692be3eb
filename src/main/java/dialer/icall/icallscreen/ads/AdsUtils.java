/*
 * Static state shared across the app for interstitials, click counting and display flags.
 */
package dialer.icall.icallscreen.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdsUtils {
    public static InterstitialAd mInterstitialAd;
    public static int clickCount = 0;
    public static boolean isAds = true;
    public static boolean hasAdBeenShown = false;
}
