/*
 * Drives the history screen of MainActivity against the call log. history seeds three calls,
 * starts the main activity and waits for the list. Each test then clicks views on the shown
 * fragment and checks the rows, the call log count or the started intent. The field main is set
 * only by history and read by tapLabel, so history has to run first in every test. Row order comes
 * from the seeded times: the missed call is one minute old, Bob's call 26 hours and Ann's 50
 * hours, so newest first gives 555 0002, Bob, Ann.
 */
package dialer.icall.icallscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import dialer.icall.icallscreen.activity.MainActivity;
import dialer.icall.icallscreen.fragment.FragmentInfo;

/** History: the call log, the Missed/All switch, per-row delete, clearing, call and info. */
public class RecentsTest extends AppTest {
    /**
     * One hour in milliseconds, the unit used for the seeded call times.
     */
    private static final long HOUR = 3600_000L;
    private MainActivity main;

    /**
     * Every test calls this with rows set to 3, one per seeded call. HOUR / 60 is 60 000 ms, so
     * the missed call is one minute old. It has an empty name, and the first test expects its
     * number in the name column instead.
     */
    private RecyclerView history(int rows) {
        long now = System.currentTimeMillis();
        addCall("555 0001", "Ann", CallLog.Calls.INCOMING_TYPE, now - 50 * HOUR);
        addCall("555 0002", "", CallLog.Calls.MISSED_TYPE, now - HOUR / 60);
        addCall("555 0003", "Bob", CallLog.Calls.OUTGOING_TYPE, now - 26 * HOUR);
        main = startMain(2);
        RecyclerView list = shown(main).getView().findViewById(R.id.rv_recents);
        // The list is read only after the adapter reaches the expected count, so no assertion sees
        // a partly loaded list.
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * Clicks a view of the fragment shown at that moment, then calls idle so that queued work can
     * run before the next check.
     */
    private void tapLabel(int id) {
        shown(main).getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void historyListsNewestFirstMarksMissedAndSwitches() {
        RecyclerView list = history(3);
        assertEquals(Arrays.asList("555 0002", "Bob", "Ann"), rowTexts(list, R.id.tvName));
        TextView missed = row(list, 0).findViewById(R.id.tvName);
        assertEquals(app.getColor(R.color.titleColor), missed.getCurrentTextColor());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ivType).getVisibility());

        // After the click on id 92 only the missed call is left. The click on id 91 brings the
        // count back to three.
        tapLabel(92);
        assertEquals(Collections.singletonList("555 0002"), rowTexts(list, R.id.tvName));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tapLabel(91);
        assertEquals(3, list.getAdapter().getItemCount());

        // Row 1 is Bob's call, so the call intent must carry 555 0003.
        row(list, 1).performClick();
        started(Intent.ACTION_CALL, "555 0003");
    }

    @Test
    public void deleteInEitherListRemovesTheCallFromBoth() {
        RecyclerView list = history(3);
        // tv_clear shows only once tv_edit has been clicked.
        tapLabel(R.id.tv_edit);
        assertEquals(View.VISIBLE, shown(main).getView().findViewById(R.id.tv_clear).getVisibility());
        // Deleting row 0, the missed call, takes the log from 3 calls to 2 and drops the row. The
        // view reached through 92 is then empty because it held only that call.
        row(list, 0).findViewById(R.id.ivDelete).performClick();
        waitUntil(() -> callCount() == 2);
        assertEquals(Arrays.asList("Bob", "Ann"), rowTexts(list, R.id.tvName));
        tapLabel(92);
        assertEquals(0, list.getAdapter().getItemCount());

        // A new missed call is added and the page is selected again, so the list loads anew: Bob,
        // Ann and 555 0004. Deleting it from the view reached through 92 must also remove it from
        // the view reached through 91.
        addCall("555 0004", "", CallLog.Calls.MISSED_TYPE, System.currentTimeMillis());
        main.onPageChange(2);
        idle();
        RecyclerView again = shown(main).getView().findViewById(R.id.rv_recents);
        waitUntil(() -> again.getAdapter().getItemCount() == 3);
        tapLabel(92);
        tapLabel(R.id.tv_edit);
        row(again, 0).findViewById(R.id.ivDelete).performClick();
        waitUntil(() -> callCount() == 2);
        tapLabel(91);
        assertEquals(Arrays.asList("Bob", "Ann"), rowTexts(again, R.id.tvName));
    }

    @Test
    public void clearRemovesAllOrOnlyTheMissed() {
        RecyclerView list = history(3);
        // The first clear starts from the view reached through 92 and removes only the missed
        // call, 3 to 2, then hides tv_clear. The second starts from the view reached through 91
        // and removes the rest, down to 0. Both times the view with id 10 in the latest dialog is
        // clicked.
        tapLabel(92);
        tapLabel(R.id.tv_edit);
        tapLabel(R.id.tv_clear);
        ShadowDialog.getLatestDialog().findViewById(10).performClick();
        waitUntil(() -> callCount() == 2);
        assertEquals(View.GONE, shown(main).getView().findViewById(R.id.tv_clear).getVisibility());

        tapLabel(91);
        tapLabel(R.id.tv_edit);
        tapLabel(R.id.tv_clear);
        ShadowDialog.getLatestDialog().findViewById(10).performClick();
        waitUntil(() -> callCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void infoOfAnUnknownNumberOffersToAddIt() {
        RecyclerView list = history(3);
        // Row 0 is the unknown missed number. Clicking its ivSelect opens FragmentInfo headed with
        // the recents string, and tv_edit is not shown there.
        row(list, 0).findViewById(R.id.ivSelect).performClick();
        idle();
        FragmentInfo info = (FragmentInfo) shown(main);
        assertEquals(app.getString(R.string.recents), ((TextView) info.getView().findViewById(R.id.tv_fm)).getText().toString());
        TextView add = info.getView().findViewById(R.id.tv_add);
        assertEquals(app.getString(R.string.add_to_contacts), add.getText().toString());
        add.performClick();
        // The insert intent is taken from the activities started for a result, so a plain
        // startActivity would leave it out of this list.
        Intent insert = org.robolectric.Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("555 0002", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertTrue(info.getView().findViewById(R.id.tv_edit).getVisibility() != View.VISIBLE);
    }
}
