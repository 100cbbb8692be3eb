/*
 * Opens screens from the Settings fragment of MainActivity and then drives each one as its own
 * activity: video themes fetched over HTTP, the fake call setup and incoming call screen, and the
 * recordings list. openFromSettings clicks a Settings row and checks which activity was started,
 * and the test builds that activity from the returned intent. serveThemes serves the stubs/themes
 * folder on a free local port and writes its address to shared preferences. stopServer shuts the
 * server down after each test. Results are read from MyShare, from the intents that were started
 * and from the view bindings.
 */
package dialer.icall.icallscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import dialer.icall.icallscreen.activity.FakeCallActivity;
import dialer.icall.icallscreen.activity.MainActivity;
import dialer.icall.icallscreen.activity.RecorderListActivity;
import dialer.icall.icallscreen.activity.SettingFakeActivity;
import dialer.icall.icallscreen.activity.ShowActivity;
import dialer.icall.icallscreen.activity.VideoActivity;
import dialer.icall.icallscreen.fragment.FragmentSetting;
import dialer.icall.icallscreen.utils.MyShare;

/** Background videos, fake call and recordings, each opened from Settings. */
public class SettingsScreensTest extends AppTest {
    /**
     * Set only by serveThemes. It stays null in tests that run no server, so stopServer checks for
     * null.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Opens a Settings row; the interstitial stand-in shows nothing and the screen starts. */
    private Intent openFromSettings(int row, Class<?> screen) {
        // startMain(5) must show FragmentSetting, or the cast throws ClassCastException.
        MainActivity main = startMain(5);
        FragmentSetting setting = (FragmentSetting) shown(main);
        setting.getView().findViewById(row).performClick();
        // The started intent is read straight after the click, with no wait, so the screen has to
        // start at once.
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Serves the theme server stand-in folder, stubs/themes, on this machine. */
    private void serveThemes() throws Exception {
        // The path is resolved against the working directory of the test run.
        File root = new File("stubs/themes");
        // Port 0 lets the system pick a free port, which is read back below to build the
        // preference URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request path maps straight onto the folder, so /videos/sunset.mp4 reads
            // stubs/themes/videos/sunset.mp4.
            File file = new File(root, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A missing file gets 404. A length of -1 tells HttpServer that no body follows, and
            // it is used for any empty body, whether or not the file was found.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // commit writes the URL before returning, so the value is stored before any screen is
        // opened.
        app.getSharedPreferences("my_share", Context.MODE_PRIVATE).edit()
                .putString("theme_server", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
    }

    /**
     * Waits until the list holds the two themes the folder serves.
     */
    private RecyclerView themes(VideoActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_theme);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void themesDownloadOncePreviewAndApply() throws Exception {
        serveThemes();
        Intent intent = openFromSettings(R.id.tv_wallpaper, VideoActivity.class);
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        RecyclerView list = themes(videos);
        // Both rows start as Download. Once the second theme is fetched its row reads Install,
        // while the first stays Download.
        assertEquals(Arrays.asList("Download", "Download"), rowTexts(list, R.id.tvStatus));

        // The click shows a dialog, and ShowActivity starts later. waitUntil polls nextStarted and
        // keeps the intent in a one-element array because a lambda cannot assign a local variable.
        row(list, 1).findViewById(R.id.ivThumb).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent[] show = {null};
        waitUntil(() -> (show[0] = nextStarted()) != null);
        assertEquals(ShowActivity.class.getName(), show[0].getComponent().getClassName());
        String path = show[0].getStringExtra("data");
        // The saved file has to match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/themes/videos/sunset.mp4").toPath()), Files.readAllBytes(new File(path).toPath()));
        assertEquals(Arrays.asList("Download", "Install"), rowTexts(list, R.id.tvStatus));

        // A new VideoActivity, built without the Settings intent, opens the same saved path for
        // that theme.
        VideoActivity again = Robolectric.buildActivity(VideoActivity.class).setup().get();
        RecyclerView installed = themes(again);
        row(installed, 1).findViewById(R.id.ivThumb).performClick();
        assertEquals(path, nextStarted().getStringExtra("data"));

        ShowActivity preview = Robolectric.buildActivity(ShowActivity.class, show[0]).setup().get();
        // Apply stores the path as the photo in MyShare and finishes ShowActivity.
        preview.binding.tvApply.performClick();
        assertEquals(path, MyShare.getPhoto(app));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void fakeCallShowsAfterTheDelayWithNameAndBackground() {
        Intent intent = openFromSettings(R.id.tv_fake, SettingFakeActivity.class);
        SettingFakeActivity setup = Robolectric.buildActivity(SettingFakeActivity.class, intent).setup().get();
        setup.binding.edtName.setText("Mom");
        // A progress of 3 reads 3 s on screen and is saved as a delay of 3.
        setup.binding.sb.setProgress(3);
        assertEquals("3 s", setup.binding.tvSec.getText().toString());
        setup.binding.tvDone.performClick();
        assertTrue(setup.isFinishing());
        assertEquals("Mom", MyShare.getFakeName(app));
        assertEquals(3, MyShare.getFakeDelay(app));

        // With the delay at 3, nothing has started after 2 s. One more second reaches 3 s, and
        // FakeCallActivity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent call = nextStarted();
        assertEquals(FakeCallActivity.class.getName(), call.getComponent().getClassName());

        FakeCallActivity fake = Robolectric.buildActivity(FakeCallActivity.class, call).setup().get();
        assertTrue(texts(fake.binding.getRoot()).contains("Mom"));
        // The background image is created from the resource that MyShare.getStyle returns, and the
        // video view vv is gone. Clicking the decline text finishes the screen.
        assertEquals(MyShare.getStyle(app), shadowOf(fake.binding.imBg.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, fake.binding.vv.getVisibility());
        findText(fake.binding.getRoot(), app.getString(R.string.decline)).performClick();
        assertTrue(fake.isFinishing());
    }

    @Test
    public void fakeCallPlaysTheChosenVideo() {
        // With a video path saved as the photo, vv is visible.
        MyShare.putPhoto(app, "/data/theme.mp4");
        FakeCallActivity fake = Robolectric.buildActivity(FakeCallActivity.class).setup().get();
        assertEquals(View.VISIBLE, fake.binding.vv.getVisibility());
    }

    @Test
    public void recordingsPlayExportAndDelete() throws Exception {
        // Two audio files and a text file are written. Only the audio files are listed, most
        // recently modified first, so call-2.m4a leads.
        File folder = app.getExternalFilesDir("Recordings");
        File older = new File(folder, "call-1.mp3");
        File newer = new File(folder, "call-2.m4a");
        Files.write(older.toPath(), new byte[100]);
        Files.write(newer.toPath(), new byte[200]);
        Files.write(new File(folder, "notes.txt").toPath(), new byte[10]);
        // The modification times are set here so that the order does not depend on write order.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);

        Intent intent = openFromSettings(R.id.tv_list, RecorderListActivity.class);
        RecorderListActivity list = Robolectric.buildActivity(RecorderListActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("call-2.m4a", "call-1.mp3"), rowTexts(list.binding.rv, R.id.tv_name));
        assertEquals(View.GONE, list.binding.tvEmpty.getVisibility());

        // Clicking a row opens a dialog. Id 10 starts a view intent for the file's content URI.
        row(list.binding.rv, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(10).performClick();
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("content://dialer.icall.icallscreen.provider/recordings/call-2.m4a", play.getData().toString());

        row(list.binding.rv, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(11).performClick();
        // Id 11 starts a chooser. The send intent sits in its EXTRA_INTENT and streams the same
        // URI as the view intent.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(play.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // In choose mode, row 1 (call-1.mp3) is tapped once and row 0 twice. The two taps on row 0
        // leave call-2.m4a unselected, so delete removes only call-1.mp3.
        list.binding.tvChoose.performClick();
        row(list.binding.rv, 1).performClick();
        row(list.binding.rv, 0).performClick();
        row(list.binding.rv, 0).performClick();
        list.binding.tvDel.performClick();
        assertTrue(newer.exists());
        assertTrue(!older.exists());
        assertEquals(Arrays.asList("call-2.m4a"), rowTexts(list.binding.rv, R.id.tv_name));

        // Cancel leaves choose mode, hides tvDel and deletes nothing.
        list.binding.tvChoose.performClick();
        row(list.binding.rv, 0).performClick();
        list.binding.tvCancel.performClick();
        assertEquals(View.GONE, list.binding.tvDel.getVisibility());
        assertTrue(newer.exists());
    }

    @Test
    public void noRecordingsShowsTheEmptyText() {
        // Built without an intent and with no recordings written in this test, the list is empty
        // and tvEmpty shows.
        RecorderListActivity list = Robolectric.buildActivity(RecorderListActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.binding.tvEmpty.getVisibility());
        assertEquals(0, list.binding.rv.getAdapter().getItemCount());
    }

    /**
     * Collects the text of view and of every TextView below it, depth first, so that a contains
     * check can search the whole screen.
     */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Looks only at the direct children of root, not deeper. It fails the test with AssertionError
     * when no child has exactly that text.
     */
    private static View findText(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(text)) {
                return child;
            }
        }
        throw new AssertionError("no " + text);
    }
}
