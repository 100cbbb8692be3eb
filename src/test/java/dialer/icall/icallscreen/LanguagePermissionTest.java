/*
 * Covers the language picker, the native ad box on it, and the permission onboarding that ends
 * back at the splash screen. Tests build the activities directly, set or read the saved language
 * through PreferencesUtility and MyPrefs, and check intents, toasts and visibility. The one test
 * that changes static ad fields restores them in a finally block so later tests see the originals.
 */
package dialer.icall.icallscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.telecom.TelecomManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import dialer.icall.icallscreen.Language.LanguageSelectActivity;
import dialer.icall.icallscreen.Language.PreferencesUtility;
import dialer.icall.icallscreen.activity.MainActivity;
import dialer.icall.icallscreen.activity.PermissionActivity;
import dialer.icall.icallscreen.activity.SplashActivity;
import dialer.icall.icallscreen.ads.AdsPreloadUtils;
import dialer.icall.icallscreen.ads.AdsVariable;

/** Choosing a language, permission onboarding, and the native ad box. */
public class LanguagePermissionTest extends AppTest {
    @Test
    public void choosingALanguageSavesAppliesItAndOpensMain() {
        // With "fr" saved, the list holds 13 languages and shows the tick on row 3 and not on row
        // 0.
        PreferencesUtility.getInstance(app).setSelectedLanguageCode("fr");
        LanguageSelectActivity activity = Robolectric.buildActivity(LanguageSelectActivity.class).setup().get();
        assertEquals(13, activity.binding.rvLanguageList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(activity.binding.rvLanguageList, 3).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.INVISIBLE, row(activity.binding.rvLanguageList, 0).findViewById(R.id.iv_selected).getVisibility());

        // Row 1 is Spanish; Done saves "es" in both stores, sets the default locale, starts
        // MainActivity and finishes.
        row(activity.binding.rvLanguageList, 1).performClick();
        activity.binding.imgDone.performClick();

        assertEquals("es", PreferencesUtility.getInstance(app).getSelectedLanguageCode());
        SharedPreferences prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("isLanguageSelected", false));
        assertEquals("es", prefs.getString("langCode", ""));
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheLanguageScreenAndTheNativeBoxHidesWithoutAnAd() {
        LanguageSelectActivity activity = Robolectric.buildActivity(LanguageSelectActivity.class).setup().get();
        // No preloaded ad is set, so once idle the big native box is GONE.
        idle();
        assertEquals(View.GONE, activity.binding.mainNativeBig.getRoot().getVisibility());
        activity.binding.imgBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPreloadedAdWithABadColorStillShows() {
        AdsVariable.adsPreloadUtilsStart = new AdsPreloadUtils();
        // A NativeAd supplying only headline, body, call to action and media content; icon, rating
        // and advertiser are null.
        AdsVariable.adsPreloadUtilsStart.bigNativeAdmob = new NativeAd() {
            public MediaContent getMediaContent() { return VideoController::new; }
            public String getHeadline() { return "Headline"; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Open"; }
            public Image getIcon() { return null; }
            public Double getStarRating() { return null; }
            public String getAdvertiser() { return null; }
        };
        String title = AdsVariable.native_text_color_title;
        // An invalid title colour must not stop the preloaded ad from showing; the old value is
        // kept and put back in finally.
        AdsVariable.native_text_color_title = "not a color";
        try {
            LanguageSelectActivity activity = Robolectric.buildActivity(LanguageSelectActivity.class).setup().get();
            assertEquals(View.VISIBLE, activity.binding.mainNativeBig.nativeView1.flNativeAds.getVisibility());
        } finally {
            AdsVariable.adsPreloadUtilsStart = null;
            AdsVariable.native_text_color_title = title;
        }
    }

    @Test
    public void onboardingAsksForEachGrantThenDoneReturnsToSplash() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Creating the activity shows this toast, and Done stays hidden until grants are in.
        assertEquals("Consent Generated", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.imDone.getVisibility());

        // While the app is not default dialer, the first page's action asks to become it; once it
        // is, the same button moves the pager to page 1.
        page(activity, 0).findViewById(R.id.tv_action).performClick();
        assertEquals(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER, nextStarted().getAction());

        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        page(activity, 0).findViewById(R.id.tv_action).performClick();
        idle();
        assertEquals(1, activity.binding.vp.getCurrentItem());
        page(activity, 1).findViewById(R.id.tv_action).performClick();
        // Page 1's action requests permissions, CALL_PHONE first.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // With these four granted, a direct onResume reveals Done, which starts SplashActivity and
        // finishes this screen.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onResume();
        assertEquals(View.VISIBLE, activity.binding.imDone.getVisibility());
        activity.binding.imDone.performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static View page(PermissionActivity activity, int position) {
        // Pages are found by their "position" argument, not pager index; with no match it fails
        // with "no page".
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("position") == position) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }
}
