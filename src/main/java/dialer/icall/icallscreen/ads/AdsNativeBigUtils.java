/*
 * Fills a big native AdMob ad into a NativeAdView that already sits in a caller's layout, and
 * reports the outcome through AdsInterface. callAdMobNative first binds the layout's child views
 * to the NativeAdView. It then either uses an ad preloaded in AdsPreloadUtils or requests a new
 * one, and both paths end in setAdmobNativeLayout. That method copies the ad's text and images
 * into the bound views, colors them from strings in AdsVariable with resource colors as a
 * fallback, and registers the ad. The nativeAdView field is the state the two methods share, so
 * setAdmobNativeLayout works only after callAdMobNative has bound it.
 */
package dialer.icall.icallscreen.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import dialer.icall.icallscreen.R;

public class AdsNativeBigUtils {

    /**
     * Found and bound by callAdMobNative, then read by setAdmobNativeLayout.
     */
    public NativeAdView nativeAdView;
    /**
     * Kept as a field so the load callback can ask whether the loader is still busy.
     */
    public AdLoader adLoader;
    public Context context;

    public AdsNativeBigUtils(Context context) {
        this.context = context;
    }

    /**
     * nextActivity runs after an ad has been bound to the view; loadToFail runs when there is no
     * network, when the id is "11", or when the request fails.
     */
    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void callAdMobNative(AdsPreloadUtils adsPreloadUtils, FrameLayout adContainer, String id,Activity activity, AdsInterface adsInterface) {
        // Goes on only with a connected network and an id other than "11", compared ignoring case;
        // otherwise the else branch calls loadToFail at once, on the calling thread.
        if (isNetworkAvailable() && !id.equalsIgnoreCase("11")) {

            // The container must hold a NativeAdView with id ad_view whose children carry the ids
            // below; registering them tells the SDK which view shows each asset.
            nativeAdView = adContainer.findViewById(R.id.ad_view);
            nativeAdView.setMediaView(nativeAdView.findViewById(R.id.media_view));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.primary));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.cta));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.icon));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.rating_bar));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.secondary));
            // Video ads start with sound on; these options reach only a fresh request, not a
            // preloaded ad.
            VideoOptions videoOptions = new
                    VideoOptions.Builder().setStartMuted(false).build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();



            // A preloaded ad is rendered at once, with no network request.
            if (adsPreloadUtils != null && adsPreloadUtils.bigNativeAdmob != null) {
                setAdmobNativeLayout(activity, adsPreloadUtils.bigNativeAdmob, adsInterface);
            } else {
                adLoader = new AdLoader.Builder(this.context, id).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // The failure is posted to the activity's UI thread, so loadToFail can
                        // safely touch views.
                        activity.runOnUiThread(new
                                Runnable() {
                                    @Override
                                    public void run() {
                                        adsInterface.loadToFail();
                                    }
                                });

                        Log.d("TAG", "onAdFailedToLoad: "+loadAdError.toString());

                    }
                }).withNativeAdOptions(adOptions).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The ad is rendered only once the loader reports that it is no longer
                        // loading.
                        if (!adLoader.isLoading()) {
                            setAdmobNativeLayout(activity, nativeAd, adsInterface);
                        }
                    }
                }).build();
                // Loading is asynchronous; results arrive through the listeners above.
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } else {
            adsInterface.loadToFail();
        }

    }


    /**
     * Outer radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
     * {20,20,0,0,20,20,0,0} rounds only the top-left and bottom-right corners. Color.parseColor
     * throws IllegalArgumentException on a malformed AdsVariable string, and the try block in
     * setAdmobNativeLayout catches it.
     */
    public Drawable getRoundRect() {
        float radius = 20;
        float[] outerRadius = new float[]{radius, radius, 0, 0, radius, radius, 0, 0};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerRadius, null, null));
        shapeDrawable.getPaint().setColor(Color.parseColor(AdsVariable.native_ad_tag_bg));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setAntiAlias(true);
        // setFlags replaces all the paint's flags with ANTI_ALIAS_FLAG alone.
        shapeDrawable.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        return shapeDrawable;
    }

    /**
     * Uses the same corner pattern as getRoundRect, but takes its color from the bg_ad resource
     * instead of a color string.
     */
    public Drawable getRoundRectCatch(Activity activity) {
        float radius = 20;
        float[] outerRadius = new float[]{radius, radius, 0, 0, radius, radius, 0, 0};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerRadius, null, null));
        shapeDrawable.getPaint().setColor(activity.getResources().getColor(R.color.bg_ad));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setAntiAlias(true);
        shapeDrawable.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        return shapeDrawable;
    }


    /**
     * With radius 30 and {30,30,0,0,30,30,30,30}, every corner is rounded except the top-right;
     * the fill comes from AdsVariable.native_bg_color.
     */
    public Drawable getRoundRectForBg() {
        float radius = 30;
        float[] outerRadius = new float[]{radius, radius, 0, 0, radius, radius, radius, radius};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerRadius, null, null));
        shapeDrawable.getPaint().setColor(Color.parseColor(AdsVariable.native_bg_color));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setAntiAlias(true);
        shapeDrawable.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        return shapeDrawable;
    }


    /**
     * Fills the required text assets first, then applies the colors, then the optional assets, and
     * registers the ad last before handing control to nextActivity.
     */
    public void setAdmobNativeLayout(Activity activity, NativeAd unifiedNativeAd, AdsInterface adsInterface) {
        VideoController vc = unifiedNativeAd.getMediaContent().getVideoController();
        // The end-of-video callback does nothing beyond the default behavior.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        ((TextView) nativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        // An exception partway through sends every colored view to the resource colors, so views
        // colored before the failure are overwritten too.
        try {
            nativeAdView.findViewById(R.id.tagView).setBackground(getRoundRect());
            ((TextView) nativeAdView.findViewById(R.id.tagView)).setTextColor(Color.parseColor(AdsVariable.native_ad_tag_text));
            ((TextView) nativeAdView.getHeadlineView()).setTextColor(Color.parseColor(AdsVariable.native_text_color_title));
            ((TextView) nativeAdView.getAdvertiserView()).setTextColor(Color.parseColor(AdsVariable.native_text_color_body));
            ((TextView) nativeAdView.getBodyView()).setTextColor(Color.parseColor(AdsVariable.native_text_color_body));
            nativeAdView.getCallToActionView().setBackgroundColor(Color.parseColor(AdsVariable.native_button_color));
            ((AppCompatButton) nativeAdView.findViewById(R.id.cta)).setTextColor(Color.parseColor(AdsVariable.native_button_text_color));
        } catch (Exception e) {
            // A bad color string, or any other failure, falls back to the resource colors.
            nativeAdView.findViewById(R.id.tagView).setBackground(getRoundRectCatch(activity));
            ((TextView) nativeAdView.findViewById(R.id.tagView)).setTextColor(activity.getResources().getColor(R.color.ad_text));
            ((TextView) nativeAdView.getHeadlineView()).setTextColor(activity.getResources().getColor(R.color.primary_text));
            ((TextView) nativeAdView.getAdvertiserView()).setTextColor(activity.getResources().getColor(R.color.secondary_text));
            ((TextView) nativeAdView.getBodyView()).setTextColor(activity.getResources().getColor(R.color.secondary_text));
            nativeAdView.getCallToActionView().setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
            ((AppCompatButton) nativeAdView.findViewById(R.id.cta)).setTextColor(activity.getResources().getColor(R.color.white));

        }
        NativeAd.Image icon = unifiedNativeAd.getIcon();
        // Missing optional assets make their views INVISIBLE rather than GONE, so the layout keeps
        // their space and does not shift.
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is registered with the view only after all its assets are in place; nextActivity
        // then tells the caller that the ad is showing.
        nativeAdView.setNativeAd(unifiedNativeAd);
        adsInterface.nextActivity();
    }
}
