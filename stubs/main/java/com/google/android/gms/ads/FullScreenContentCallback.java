// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves (see README,
// "Stand-ins"). It serves no ads: every load reports failure on the main thread.
package com.google.android.gms.ads;

/**
 * The SDK's class also has onAdClicked and onAdImpression.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
