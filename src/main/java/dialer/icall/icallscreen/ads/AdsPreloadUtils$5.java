package dialer.icall.icallscreen.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Failure listener for a preload that needs no follow-up action.
 */
class AdsPreloadUtils$5 extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
    }
}
