// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves (see README,
// "Stand-ins"). It serves no ads: every load reports failure on the main thread.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's getCode, getMessage and getDomain.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError " + code + ": " + message;
    }
}
