/*
 * Manages the app's AdMob ads through static state: one banner AdView reused across screens, an
 * interstitial cached in AdsUtils.mInterstitialAd, and a click counter that paces how often the
 * interstitial appears. loadInt fills the interstitial cache and showInter uses it. showInter
 * reports back through the static onDismiss callback in every branch, so callers must set
 * onDismiss before calling it. showBanner creates and loads the banner on first use, and later
 * calls only move that same view into the new container.
 */
package dialer.icall.icallscreen.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import dialer.icall.icallscreen.R;

public class AdHelper {
    /**
     * Created once by showBanner and then shared, so an already loaded banner survives moving
     * between containers.
     */
    private static AdView bannerAdView;
    public static OnDismiss onDismiss;
    /**
     * True from the moment showInter shows the interstitial until its dismiss or show-failure
     * callback runs.
     */
    public static boolean isInterstitialShowing;
    /**
     * Set only when a new banner starts loading; reusing a banner leaves it unchanged.
     */
    public static long loadStartTime;

    /**
     * Returns true only for a connected active network; a missing ConnectivityManager or no active
     * network both give false.
     */
    public static boolean checkConnectivity(Context c) {
        NetworkInfo activeNetwork = null;
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Converts the screen width from pixels to dp, truncating, for the adaptive banner; for
     * example, 1080 px at density 2.625 gives 411 dp.
     */
    private static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Requests an interstitial only when none is cached, so calls made while one is held do
     * nothing; the result arrives later in the load callback.
     */
    public static void loadInt(final Context activity) {
        if (AdsUtils.isAds) {
            if (AdsUtils.mInterstitialAd == null) {
                // Initialization is started before each load, with an empty completion handler.
                MobileAds.initialize(activity, initializationStatus -> {
                });

                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(activity, activity.getString(R.string.admob_inter_id), adRequest, new
                        InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                                AdsUtils.mInterstitialAd = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                                // Clearing the cache on failure lets the next loadInt call try
                                // again.
                                AdsUtils.mInterstitialAd = null;
                            }
                        });
            }

        } else {
            // With ads switched off in AdsUtils, no request is made and the user only sees a
            // toast.
            Toast.makeText(activity, "Ads Is Temporary Close", Toast.LENGTH_SHORT).show();
        }
    }

    public static void showBanner(Activity activity, FrameLayout bannerContainer) {

        // The first call builds and loads the banner; the size is set before loadAd, which the
        // AdMob SDK requires.
        if (bannerAdView == null) {

            loadStartTime = System.currentTimeMillis();

            Log.d("TAG", "Load showBanner New: ");

            bannerAdView = new AdView(activity);
            bannerAdView.setAdUnitId(activity.getResources().getString(R.string.admob_banner_id));
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerAdView);

            AdSize adSize = getAdSize(activity);

            bannerAdView.setAdSize(adSize);

            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);

            // The listener only logs the load outcome and starts no retry.
            bannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d("TAG", "Banner onAdFailedToLoad: ");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d("TAG", "Banner onAdLoaded: ");
                }
            });
        } else {

            Log.d("TAG", "showBanner Old: ");

            // An Android view can have only one parent, so the shared banner is detached from its
            // previous container before it is added here; the cast assumes that parent is a
            // FrameLayout.
            if (bannerAdView.getParent() != null) {
                ((FrameLayout) bannerAdView.getParent()).removeView(bannerAdView);
            }

            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerAdView);
        }
    }

    /**
     * Counts calls and shows the interstitial only on the second call, and only when an ad is
     * cached and hasAdBeenShown is still false. Example: the counter goes from 0 to 1, nothing
     * shows, and onDismiss runs at once; on the next call it reaches 2, the ready ad shows, and
     * the counter resets to 0.
     */
    public static void showInter(final Activity activity, final boolean reloadAd) {
        AdsUtils.clickCount = AdsUtils.clickCount + 1;

        if (AdsUtils.clickCount == 2 && AdsUtils.mInterstitialAd != null && !AdsUtils.hasAdBeenShown) {

            AdsUtils.mInterstitialAd.show(activity);
            AdsUtils.hasAdBeenShown = true;
            AdsUtils.clickCount = 0;
            isInterstitialShowing = true;

            AdsUtils.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    isInterstitialShowing = false;
                    // With reloadAd, the used ad is dropped and a new one is requested, so a later
                    // showInter can find one ready.
                    if (reloadAd) {
                        AdsUtils.mInterstitialAd = null;
                        AdHelper.loadInt(activity);
                    }
                    onDismiss.onDismiss();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    isInterstitialShowing = false;
                    onDismiss.onDismiss();
                }
            });
        } else {
            // If the second call found no ad, the counter stays at 2; the third call raises it to
            // 3, which resets it to 0 and restarts the cycle.
            if (AdsUtils.clickCount > 2) {
                AdsUtils.clickCount = 0;
            }
            onDismiss.onDismiss();
        }
    }
}
