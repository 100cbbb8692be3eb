/*
 * Base for the Robolectric UI tests. Before each test it registers HostProvider under the contacts
 * and call-log authorities and clears static ad state, so rows a test inserts through the content
 * resolver are what the app's screens read back. Subclasses call readyToUse or startMain to open
 * MainActivity on a saved page, seed data with addContact and addCall, and inspect lists through
 * contacts, row and rowTexts. List reads go through waitUntil, which keeps running the main looper
 * until a condition holds or ten seconds pass.
 */
package dialer.icall.icallscreen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import dialer.icall.icallscreen.activity.MainActivity;
import dialer.icall.icallscreen.ads.AdHelper;
import dialer.icall.icallscreen.ads.AdsUtils;
import dialer.icall.icallscreen.utils.MyShare;
import stubs.host.HostProvider;

/**
 * Shared set-up: the host provider stand-in, fresh ad state, and helpers that put rows in the
 * provider and drive the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Set again in each setUpHost; the instance helpers use it for the resolver, preferences,
     * permissions and started intents.
     */
    protected Application app;

    @Before
    public void setUpHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both authorities are served by HostProvider, so contact and call-log inserts made by the
        // helpers below land where the app queries.
        Robolectric.setupContentProvider(HostProvider.class, "com.android.contacts");
        Robolectric.setupContentProvider(HostProvider.class, "call_log");
        // These AdsUtils fields are assigned through the class, so they are static and outlive a
        // single test; resetting them keeps one test's click count or loaded ad from reaching the
        // next.
        AdsUtils.clickCount = 0;
        AdsUtils.mInterstitialAd = null;
        AdsUtils.hasAdBeenShown = false;
        // bannerAdView is private, so it is reached by reflection; set with a null target works
        // only on a static field, and it drops the banner view held over from an earlier test.
        Field banner = AdHelper.class.getDeclaredField("bannerAdView");
        banner.setAccessible(true);
        banner.set(null, null);
    }

    /** The app is the default dialer with every permission it asks for, and a language is saved. */
    protected void readyToUse() {
        // Ready means three things together: these four permissions granted, this package as
        // default dialer, and isLanguageSelected committed to MyPrefs. commit writes
        // synchronously, so the flag is in place before any activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG);
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("isLanguageSelected", true).commit();
    }

    /**
     * The page is saved before the activity is built so MainActivity opens on it; setup() runs
     * create, start and resume, and idle() then drains posted work such as fragment transactions.
     * The tests use 1 favorites, 2 recents, 3 contacts, 4 keypad and 5 settings.
     */
    protected MainActivity startMain(int page) {
        readyToUse();
        MyShare.putPage(app, page);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Inserts one Contacts row, then one Phone row per number linked by CONTACT_ID, and returns
     * the contact id from the last path segment of the inserted URI. For example ("Ann Lee",
     * false, "555 0100", "555 0200") gives one contact with two phone rows; no numbers gives a
     * contact with none.
     */
    protected String addContact(String name, boolean starred, String... numbers) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        values.put(ContactsContract.Contacts.STARRED, starred ? 1 : 0);
        String id = app.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values).getLastPathSegment();
        for (String number : numbers) {
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id);
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            app.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
        }
        return id;
    }

    protected String addCall(String number, String name, int type, long date) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.CACHED_NAME, name);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DATE, date);
        // Every call is stored with the same 65-second duration; only number, name, type and date
        // vary.
        values.put(CallLog.Calls.DURATION, 65);
        return app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values).getLastPathSegment();
    }

    protected int callCount() {
        // Counts every call-log row; try-with-resources closes the cursor.
        try (android.database.Cursor cursor = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    protected static void idle() {
        // Runs only tasks already due on the main looper; delayed posts need idleFor, as waitUntil
        // and the search helpers use.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, letting the app's loader threads post back, until done holds. */
    protected static void waitUntil(BooleanSupplier done) {
        // Wall-clock deadline of 10,000 ms, checked before each round, so a condition that never
        // holds fails with "timed out" rather than hanging the run.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round advances the looper clock 50 ms to release delayed posts, then sleeps 20
            // ms of real time so other threads can post results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static Fragment shown(MainActivity activity) {
        // The fragment in R.id.mContainer, the main screen's single page slot.
        return activity.getSupportFragmentManager().findFragmentById(R.id.mContainer);
    }

    /** The contacts page's list, once its loader has filled it. */
    protected static RecyclerView contacts(MainActivity main) {
        RecyclerView list = shown(main).getView().findViewById(R.id.rcContact);
        // Polls for at least one item, so a contacts page with no contacts would time out here.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    protected static void tap(View root, int id) {
        // Drains the looper after the click so any fragment swap it triggers is done before the
        // caller checks.
        root.findViewById(id).performClick();
        idle();
    }

    protected Intent nextStarted() {
        // Removes and returns the oldest started intent not yet read, or null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The number an ACTION_CALL or ACTION_SENDTO intent was started with. */
    protected Intent started(String action, String number) {
        Intent intent = nextStarted();
        org.junit.Assert.assertEquals(action, intent.getAction());
        // The number is the data URI's scheme-specific part, so a tel URI for 555 0102 yields "555
        // 0102", spaces kept.
        org.junit.Assert.assertEquals(number, intent.getData().getSchemeSpecificPart());
        return intent;
    }

    /** Lays the list out tall enough for every row to be bound. */
    protected static void layOut(RecyclerView list) {
        // A fixed 1080 by 8000 pixel size leaves room for every row these tests add, so each
        // position gets a bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    /** The texts of the given view id in the rows the list shows. */
    protected static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Walks adapter positions, not visible children, and row lays the list out again for each
        // one.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = row(list, i).findViewById(id);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    protected static View row(RecyclerView list, int position) {
        // Laying out first creates the holder; a position with no bound holder gives null and
        // fails on itemView.
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
