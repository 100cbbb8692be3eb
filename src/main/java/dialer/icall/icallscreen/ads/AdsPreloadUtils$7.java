package dialer.icall.icallscreen.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * On failure the caller still moves on, just without an ad.
 */
class AdsPreloadUtils$7 extends AdListener {
    public AdsPreloadUtils.FullscreenAds fullscreenCallback;

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        // Without this the fullscreen flow would never continue when loading fails.
        fullscreenCallback.nextActivity();
    }
}
