// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves (see README,
// "Stand-ins"). It serves no ads: every load reports failure on the main thread.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
