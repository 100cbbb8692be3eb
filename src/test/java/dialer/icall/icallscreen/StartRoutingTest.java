/*
 * Checks where launching leads. Start on the splash opens MainActivity. MainActivity goes to the
 * language screen while no language is saved, and to the permission screen when a needed grant is
 * missing. Otherwise it shows a tab and starts nothing. Each permission case starts from
 * readyToUse and then takes away one thing.
 */
package dialer.icall.icallscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import dialer.icall.icallscreen.Language.BaseAct;
import dialer.icall.icallscreen.Language.LanguageSelectActivity;
import dialer.icall.icallscreen.activity.MainActivity;
import dialer.icall.icallscreen.activity.PermissionActivity;
import dialer.icall.icallscreen.activity.SplashActivity;
import dialer.icall.icallscreen.fragment.FragmentContact;

/** Start and first-run routing. */
public class StartRoutingTest extends AppTest {
    @Test
    public void startOpensMainAndFinishesSplash() {
        // Once the activity is destroyed, no BaseAct.NetworkChangeReceiver may still be registered
        // with the application.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        splash.binding.btnStart.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        controller.destroy();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(wrapper.broadcastReceiver instanceof BaseAct.NetworkChangeReceiver);
        }
    }

    @Test
    public void pinnedIdsKeepTheValuesTheCodeCompares() {
        // Fails if resource generation gives these two ids other values.
        assertEquals(2131230936, R.id.ivDelete);
        assertEquals(2131230940, R.id.ivSelect);
    }

    @Test
    public void noLanguageSavedOpensLanguageScreen() {
        // With nothing saved, MainActivity starts LanguageSelectActivity and finishes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LanguageSelectActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Setting isFirstLaunch to false alone still leads to the language screen, and it is
        // started only once.
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("isFirstLaunch", false).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(LanguageSelectActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void eachMissingGrantOpensPermissionScreen() {
        readyToUse();
        // Three cases: another package as the default dialer, CALL_PHONE denied, READ_CONTACTS
        // denied. Each one must route to PermissionActivity.
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage("other.dialer");
        assertRoutedToPermission();

        readyToUse();
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        assertRoutedToPermission();

        readyToUse();
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        assertRoutedToPermission();
    }

    private void assertRoutedToPermission() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = nextStarted();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void readyAppShowsTheSavedTab() {
        // startMain(3) shows FragmentContact, starts nothing else, and leaves isLanguageSelected
        // true in MyPrefs.
        MainActivity main = startMain(3);
        assertTrue(shown(main) instanceof FragmentContact);
        assertNull(nextStarted());
        assertTrue(app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("isLanguageSelected", false));
    }
}
