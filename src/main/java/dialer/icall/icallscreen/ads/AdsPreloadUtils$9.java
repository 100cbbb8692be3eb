package dialer.icall.icallscreen.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Only logs the failure; the full native ad field is left unchanged.
 */
class AdsPreloadUtils$9 extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        Log.d("TAG", "callPreloadFullNative: 1 " + adError.toString());
    }
}
