// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves (see README,
// "Stand-ins"). It serves no ads: every load reports failure on the main thread.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
