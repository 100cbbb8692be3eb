/*
 * Loads and shows an app-open ad, keeping the ad and its status flags in static fields shared
 * across instances, while the load timestamp lives on each instance. loadAndShowAppOpen starts a
 * load when the device is connected and no fresh ad is held. showIfAvailable displays a held ad,
 * or falls back to loading one. The flags stop overlapping loads and a second show, and dismissal
 * clears the ad and starts the next load.
 */
package dialer.icall.icallscreen.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import dialer.icall.icallscreen.R;

public class AppOpenManager {
    /**
     * Set before a request and cleared in both load callbacks, so concurrent loadAd calls collapse
     * into one request.
     */
    private static boolean isAppOpenLoading;
    public static boolean isAppOpenShow = true;
    /**
     * True from just before show until dismissal or a failed show, and blocks re-entry into
     * showIfAvailable.
     */
    public static boolean isCurrentAppOpenShow = false;
    public static AppOpenAd appOpenAd = null;
    /**
     * Kept per instance, so freshness is judged only against loads made through the same instance.
     */
    private long loadTime = 0;
    private static Activity activity;

    public static void setLoadTime(AppOpenManager appOpenManager,long loadTime) {
        appOpenManager.loadTime = loadTime;
    }

    public static void setAppOpenLoading(boolean appOpenLoading) {
        isAppOpenLoading = appOpenLoading;
    }

    private boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo();
    }

    private void loadAd(Activity activity) {
        if (isAppOpenLoading || isAdAvailable()) {
            return;
        }

        isAppOpenLoading = true;
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();

        try {
            AppOpenAd.load(activity, activity.getString(R.string.OpenAppId), request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            appOpenAd = ad;
                            setAppOpenLoading(false);
                            setLoadTime(AppOpenManager.this, (new Date()).getTime());
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            setAppOpenLoading(false);
                            isCurrentAppOpenShow = false;
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private boolean wasLoadTimeLessThanNHoursAgo() {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        // The freshness window is 4 hours, 4 * 3600000 = 14400000 ms, so an ad loaded 14399999 ms
        // ago still counts. With loadTime 0 the difference is the current epoch time, so an ad
        // never stamped by setLoadTime reads as stale.
        return (dateDifference < (numMilliSecondsPerHour * 4));
    }

    public void loadAndShowAppOpen(Activity activity) {
        AppOpenManager.activity = activity;
        if (AdHelper.checkConnectivity(activity)) {
            // Loads when no ad is held or the held one is stale.
            if (!isAdAvailable()) {
                loadAd(activity);
            }
        }
    }

    public void showAppOpen(Activity activity) {
        if (activity == null) {
            return;
        }
        showIfAvailable(activity);
    }

    public void showIfAvailable(@NonNull final Activity activity) {
        if(isCurrentAppOpenShow){
            return;
        }
        // Does nothing while AdHelper.isInterstitialShowing is set or isAppOpenShow is off.
        if (!AdHelper.isInterstitialShowing && isAppOpenShow) {
            if (isAdAvailable()) {
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                appOpenAd = null;
                                isCurrentAppOpenShow = false;
                                // The used ad is cleared first, so isAdAvailable is false and this
                                // call actually requests a new ad.
                                loadAndShowAppOpen(activity);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                appOpenAd = null;
                                isCurrentAppOpenShow = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                setAppOpenLoading(false);
                                isCurrentAppOpenShow = true;
                            }
                        };
                // Set before show() rather than waiting for onAdShowedFullScreenContent, so a
                // second call arriving in between returns early.
                isCurrentAppOpenShow = true;
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(activity);
            } else {
                // With no ad to show, this starts a load instead; nothing is shown on this call.
                loadAndShowAppOpen(activity);
            }
        }
    }
}
