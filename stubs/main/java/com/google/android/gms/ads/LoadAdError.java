// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves (see README,
// "Stand-ins"). It serves no ads: every load reports failure on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * No getResponseInfo here, unlike the SDK's LoadAdError.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Runs the failure report on the main thread, as every load of this stand-in ends. */
    public static void postNoFill(ResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(new LoadAdError(3, "No ad to show (stand-in serves no ads)")));
    }

    public interface ResultCallback {
        void onFailed(LoadAdError error);
    }
}
