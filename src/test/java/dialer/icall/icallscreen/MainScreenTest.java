/*
 * Checks MainActivity's bottom tabs, dark theme, exit prompt and text contrast, the settings
 * toggles and rate sheet, the call-screen style chooser, and the interstitial path with no ad
 * loaded. Each test opens the main screen on a saved page and inspects the shown fragment, views,
 * saved MyShare values, drawable resource ids and started intents. Contrast checks compare the
 * relative luminance of text and background colours taken from real views.
 */
package dialer.icall.icallscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialer.icall.icallscreen.activity.MainActivity;
import dialer.icall.icallscreen.ads.AdHelper;
import dialer.icall.icallscreen.ads.AdsUtils;
import dialer.icall.icallscreen.dialog.RateDialog;
import dialer.icall.icallscreen.fragment.FragmentContact;
import dialer.icall.icallscreen.fragment.FragmentFavorites;
import dialer.icall.icallscreen.fragment.FragmentPad;
import dialer.icall.icallscreen.fragment.FragmentRecents;
import dialer.icall.icallscreen.fragment.FragmentSetting;
import dialer.icall.icallscreen.fragment.FragmentStyle;
import dialer.icall.icallscreen.utils.MyShare;

/** Tabs, theme and exit; settings toggles; rate; call-screen style; ads. */
public class MainScreenTest extends AppTest {
    @Test
    public void tabsSwapPagesAndAreRemembered() {
        MainActivity main = startMain(1);
        assertTrue(shown(main) instanceof FragmentFavorites);
        // The banner container's first child is an AdView.
        assertTrue(main.binding.idBannerAds.getChildAt(0) instanceof AdView);
        // Bottom-bar ids 7 to 10 open Recents, Contacts, Pad and Settings and save pages 2 to 5;
        // id 1 returns to Favorites and page 1.
        Class<?>[] pages = {FragmentRecents.class, FragmentContact.class, FragmentPad.class, FragmentSetting.class};
        for (int i = 0; i < pages.length; i++) {
            tap(main.binding.viewBottom, 7 + i);
            assertEquals(pages[i], shown(main).getClass());
            assertEquals(2 + i, MyShare.getPage(app));
        }
        tap(main.binding.viewBottom, 1);
        assertTrue(shown(main) instanceof FragmentFavorites);
        assertEquals(1, MyShare.getPage(app));
        // Without the dark setting the background stays white.
        assertEquals(Color.WHITE, ((ColorDrawable) main.binding.rlMain.getBackground()).getColor());
    }

    @Test
    public void darkSettingColoursTheScreenAndBackAsksToExit() {
        MyShare.putDark(app, true);
        MainActivity main = startMain(2);
        // Dark mode blackens the background, and back asks to exit rather than closing.
        assertEquals(Color.BLACK, ((ColorDrawable) main.binding.rlMain.getBackground()).getColor());
        main.onBackPressed();
        assertEquals("Exit Application?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    /**
     * Native graphics mode gives real colours and bitmap pixels for contrast and centre.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void darkPagesKeepNamesTypeLabelsAndKeypadDigitsReadable() {
        MyShare.putDark(app, true);
        addContact("Ann", true, "555 0100");
        View favorites = shown(startMain(1)).getView();
        RecyclerView favList = favorites.findViewById(R.id.recyFavList);
        // Names and labels must reach a 4.5 ratio against their nearest solid background.
        assertTrue(contrast(row(favList, 0).findViewById(R.id.tvFavName)) >= 4.5);

        MainActivity main = startMain(3);
        RecyclerView contacts = contacts(main);
        assertTrue(contrast(row(contacts, 0).findViewById(R.id.contactName)) >= 4.5);
        row(contacts, 0).findViewById(R.id.itemLayout).performClick();
        idle();
        View info = shown(main).getView();
        assertTrue(contrast(info.findViewById(R.id.tv_name)) >= 4.5);
        // The view with id 450 on the info page must reach the same ratio.
        assertTrue(contrast(info.findViewById(450)) >= 4.5);

        // Dark mode tints the digits white; the key, pressed or not, must not be light.
        View key = shown(startMain(4)).getView().findViewById(65);
        // The pressed and normal backgrounds must differ, and each must keep at least 3 against
        // white digits.
        int normal = centre(key);
        key.setPressed(true);
        int pressed = centre(key);
        assertTrue(normal != pressed);
        assertTrue(contrast(Color.WHITE, normal) >= 3 && contrast(Color.WHITE, pressed) >= 3);
    }

    private static int centre(View key) {
        // The current state drawable must be a BitmapDrawable; setPressed changes which one is
        // current, so the centre pixel changes.
        Bitmap shape = ((BitmapDrawable) key.getBackground().getCurrent()).getBitmap();
        return shape.getPixel(shape.getWidth() / 2, shape.getHeight() / 2);
    }

    /** Contrast of a text against the nearest plain colour behind it. */
    private static double contrast(TextView text) {
        View behind = text;
        // Climbs parents until one has a ColorDrawable background; if none does, the climb leaves
        // the views and the cast fails.
        while (!(behind.getBackground() instanceof ColorDrawable)) {
            behind = (View) behind.getParent();
        }
        return contrast(text.getCurrentTextColor(), ((ColorDrawable) behind.getBackground()).getColor());
    }

    private static double contrast(int a, int b) {
        // Lighter over darker luminance, each plus 0.05: white on black gives 1.05 / 0.05 = 21,
        // equal colours give 1.
        double la = Color.luminance(a) + 0.05;
        double lb = Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    @Test
    public void settingsTogglesSwitchAtOnceWithTheirIcons() {
        MainActivity main = startMain(5);
        FragmentSetting setting = (FragmentSetting) shown(main);
        // Icons are compared as resource ids; one click saves dark mode, swaps the icon and
        // blackens the background at once.
        assertEquals(2131165588, resId(setting.binding.imDark));
        setting.binding.imDark.performClick();
        assertTrue(MyShare.getDark(app));
        assertEquals(2131165589, resId(setting.binding.imDark));
        assertEquals(Color.BLACK, ((ColorDrawable) main.binding.rlMain.getBackground()).getColor());

        assertEquals(2131165574, resId(setting.binding.imStatusPad));
        // From the starting icon, clicks cycle the pad mode 2, 0, 1, each with its own icon; the
        // last equals the first.
        int[] icons = {2131165575, 2131165573, 2131165574};
        int[] modes = {2, 0, 1};
        for (int i = 0; i < icons.length; i++) {
            setting.binding.imStatusPad.performClick();
            assertEquals(modes[i], MyShare.getSoundPad(app));
            assertEquals(icons[i], resId(setting.binding.imStatusPad));
        }
    }

    @Test
    public void rateSheetOpensTheStoreOnlyForHighRatingsAndCloses() {
        MainActivity main = startMain(5);
        ((FragmentSetting) shown(main)).binding.tvRate.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog);
        // The rate sheet's text and bar are found by R.integer values used as view ids.
        TextView rate = dialog.findViewById(R.integer.rate_text);
        assertEquals(app.getString(R.string.rate), rate.getText().toString());
        ((RatingBar) dialog.findViewById(R.integer.rate_bar)).setRating(3);
        // A rating of 3 shows rate_low; clicking it then closes the sheet without saving rated or
        // opening the store.
        assertEquals(app.getString(R.string.rate_low), rate.getText().toString());
        rate.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(app.getSharedPreferences("rm_save", Context.MODE_PRIVATE).getBoolean("rated", false));
        assertNull(nextStarted());

        ((FragmentSetting) shown(main)).binding.tvRate.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // With the rating untouched, the click saves rated in rm_save and opens the store page for
        // this package.
        again.findViewById(R.integer.rate_text).performClick();
        assertFalse(again.isShowing());
        assertTrue(app.getSharedPreferences("rm_save", Context.MODE_PRIVATE).getBoolean("rated", false));
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getData().toString());
    }

    @Test
    public void onlyTheFreeStyleCanBeChosenUnpaid() {
        MainActivity main = startMain(5);
        ((FragmentSetting) shown(main)).binding.tvStyle.performClick();
        idle();
        RecyclerView styles = shown(main).getView().findViewById(R.id.rcv_style);
        assertTrue(shown(main) instanceof FragmentStyle);
        // Four styles; unpaid, tapping row 1 shows style_locked and the saved style stays
        // 2131165473.
        assertEquals(4, styles.getAdapter().getItemCount());

        row(styles, 1).findViewById(R.id.iv_style).performClick();
        assertEquals(app.getString(R.string.style_locked), ShadowToast.getTextOfLatestToast());
        assertEquals(2131165473, MyShare.getStyle(app));

        // After saving 0, tapping free row 0 stores 2131165473 again, so the saved value is not
        // the row index; only row 0 shows the tick.
        MyShare.putStyle(app, 0);
        row(styles, 0).findViewById(R.id.iv_style).performClick();
        assertEquals(2131165473, MyShare.getStyle(app));
        assertEquals(android.view.View.VISIBLE, row(styles, 0).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(android.view.View.GONE, row(styles, 1).findViewById(R.id.iv_selected).getVisibility());
    }

    @Test
    public void paidUnlocksTheOtherStyles() {
        // The pay flag in rm_save hides the pro entry and lets row 1's style, 2131165477, be
        // saved.
        app.getSharedPreferences("rm_save", Context.MODE_PRIVATE).edit().putBoolean("pay", true).commit();
        MainActivity main = startMain(5);
        assertFalse(((FragmentSetting) shown(main)).binding.tvPro.isShown());
        main.showFragment(new FragmentStyle(), true);
        idle();
        RecyclerView styles = shown(main).getView().findViewById(R.id.rcv_style);
        row(styles, 1).findViewById(R.id.iv_style).performClick();
        assertEquals(2131165477, MyShare.getStyle(app));
    }

    @Test
    public void interstitialWithNoAdStillMovesOnAndResetsItsCount() {
        int[] dismissed = {0};
        // With no interstitial loaded, each showInter call still dismisses at once, so the count
        // steps 1, 2, 3, and clickCount ends at 0.
        AdHelper.onDismiss = () -> dismissed[0]++;
        MainActivity main = startMain(1);
        for (int i = 1; i <= 3; i++) {
            AdHelper.showInter(main, true);
            assertEquals(i, dismissed[0]);
        }
        assertEquals(0, AdsUtils.clickCount);
    }

    private static int resId(ImageView view) {
        // The resource id the shadowed drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
