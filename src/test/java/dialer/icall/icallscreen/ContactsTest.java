/*
 * Drives the favorites, contacts, contact-info and block-list pages of MainActivity against
 * contacts seeded through AppTest. The checks cover ordering, headers, search filtering, the call
 * and message intents that taps start, and what is written to MyShare's favorites and block lists.
 * Each test opens the main screen on a saved page, reads rows through row and rowTexts, then taps
 * views, sends a broadcast or delivers an activity result, idling the looper before it asserts.
 */
package dialer.icall.icallscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import dialer.icall.icallscreen.activity.MainActivity;
import dialer.icall.icallscreen.fragment.FragmentBlock;
import dialer.icall.icallscreen.fragment.FragmentContact;
import dialer.icall.icallscreen.fragment.FragmentFavorites;
import dialer.icall.icallscreen.fragment.FragmentInfo;
import dialer.icall.icallscreen.fragment.FragmentSetting;
import dialer.icall.icallscreen.utils.MyShare;

/** Favorites, contacts, contact info and the block list. */
public class ContactsTest extends AppTest {
    @Test
    public void favoritesListStarredThenSavedAndCallOnTap() {
        // Zoe is starred and Ann only saved in MyShare's favorites; Bob is neither and must not
        // appear.
        addContact("Zoe", true, "555 0101");
        String ann = addContact("Ann", false, "555 0102");
        addContact("Bob", false, "555 0103");
        // The saved favorites list holds contact ids, here the id addContact returned for Ann.
        MyShare.putArrFavorites(app, new java.util.ArrayList<>(Collections.singletonList(ann)));
        MainActivity main = startMain(1);
        RecyclerView list = shown(main).getView().findViewById(R.id.recyFavList);
        // Starred contacts come before saved ones whatever the alphabet, so Zoe leads Ann.
        assertEquals(Arrays.asList("Zoe", "Ann"), rowTexts(list, R.id.tvFavName));
        // Row 1 is Ann, so the call goes to her only number.
        row(list, 1).performClick();
        started(Intent.ACTION_CALL, "555 0102");
    }

    @Test
    public void addedFavoriteJoinsTheOpenListAndTheReceiverGoesWithTheTab() {
        String ann = addContact("Ann", false, "555 0102");
        MainActivity main = startMain(1);
        RecyclerView list = shown(main).getView().findViewById(R.id.recyFavList);
        // The id is saved before the broadcast, and the bundle carries id, name and number under
        // exactly these keys inside the contact_data extra.
        MyShare.putArrFavorites(app, new java.util.ArrayList<>(Collections.singletonList(ann)));
        android.os.Bundle data = new android.os.Bundle();
        data.putString("id", ann);
        data.putString("name", "Ann");
        data.putString("number", "555 0102");
        // Sent while the favorites page is open; its receiver must add Ann to the list already on
        // screen.
        main.sendBroadcast(new Intent("action_add_favorite").putExtra("contact_data", data));
        idle();
        assertEquals(Collections.singletonList("Ann"), rowTexts(list, R.id.tvFavName));

        // After switching to page 3, no registered receiver may be a class nested in
        // FragmentFavorites, so leaving the tab must unregister it.
        main.onPageChange(3);
        idle();
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            assertTrue(wrapper.broadcastReceiver.getClass().getEnclosingClass() != FragmentFavorites.class);
        }
    }

    private static void search(MainActivity main, String text) {
        // Advances the clock 400 ms after setting the text so filtering the text change posts with
        // a delay has run before rows are read.
        EditText edt = shown(main).getView().findViewById(R.id.edt);
        edt.setText(text);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void contactsSortWithHeadersSearchAndCall() {
        addContact("zed", false, "777 1000");
        addContact("Amy", false, "555 2000");
        addContact("Al", false, "555 3000");
        MainActivity main = startMain(3);
        RecyclerView list = contacts(main);
        // Sorting ignores case, so "zed" follows "Amy". A header shows only on the first row of
        // each letter, uppercased; Amy's is hidden and reads as empty.
        assertEquals(Arrays.asList("Al", "Amy", "zed"), rowTexts(list, R.id.contactName));
        assertEquals(Arrays.asList("A", "", "Z"), Arrays.asList(header(list, 0), header(list, 1), header(list, 2)));

        // Names match ignoring case ("AM" finds Amy) and numbers ignoring spaces ("7771" finds
        // "777 1000"); an empty query brings all three back.
        search(main, "AM");
        assertEquals(Collections.singletonList("Amy"), rowTexts(list, R.id.contactName));
        search(main, "7771");
        assertEquals(Collections.singletonList("zed"), rowTexts(list, R.id.contactName));
        search(main, "");
        assertEquals(3, rowTexts(list, R.id.contactName).size());

        // Row 1 is Amy again once the filter is cleared; the call area, not the whole row, dials.
        row(list, 1).findViewById(R.id.callLayout).performClick();
        started(Intent.ACTION_CALL, "555 2000");
    }

    private static String header(RecyclerView list, int position) {
        TextView header = row(list, position).findViewById(R.id.header);
        // isShown also needs every ancestor visible; a hidden header counts as the empty string.
        return header.isShown() ? header.getText().toString() : "";
    }

    @Test
    public void addButtonOpensInsertAndTheSavedContactJoinsTheList() {
        addContact("Bob", false, "555 0001");
        MainActivity main = startMain(3);
        RecyclerView list = contacts(main);
        shown(main).getView().findViewById(R.id.bt_add).performClick();
        // The add button starts the insert screen for a result, so the intent comes from the
        // for-result queue, not nextStarted.
        Intent insert = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, insert.getAction());

        // Acts as the editor would: Cat is saved in the provider, then OK arrives with Cat's URI
        // built from its id, and the open list must show Cat after Bob.
        String id = addContact("Cat", false, "555 0002");
        shadowOf(main).receiveResult(insert, Activity.RESULT_OK,
                new Intent().setData(ContactsContract.Contacts.CONTENT_URI.buildUpon().appendPath(id).build()));
        idle();
        assertEquals(Arrays.asList("Bob", "Cat"), rowTexts(list, R.id.contactName));
    }

    private FragmentInfo openInfo(MainActivity main, int position) {
        // Waits for the contacts list, clicks the row's item area and returns the info page that
        // takes the slot.
        row(contacts(main), position).findViewById(R.id.itemLayout).performClick();
        idle();
        return (FragmentInfo) shown(main);
    }

    @Test
    public void infoShowsTheContactAndMessagesTheNumberPickedInTheSheet() {
        addContact("Ann Lee", false, "555 0100", "555 0200");
        MainActivity main = startMain(3);
        FragmentInfo info = openInfo(main, 0);
        assertEquals("Ann Lee", ((TextView) info.getView().findViewById(R.id.tv_name)).getText().toString());
        // tv_fm shows the text12 label; tapping it at the end goes back to the contacts page.
        assertEquals(app.getString(R.string.text12), ((TextView) info.getView().findViewById(R.id.tv_fm)).getText().toString());

        // With two numbers, message opens a sheet; clicking its view with id 51 sends to the
        // second number, 555 0200.
        info.getView().findViewById(R.id.tv_message).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(51).performClick();
        started(Intent.ACTION_SENDTO, "555 0200");

        // The view with id 120 on the info page dials the first number with no sheet.
        info.getView().findViewById(120).performClick();
        started(Intent.ACTION_CALL, "555 0100");

        info.getView().findViewById(R.id.tv_fm).performClick();
        idle();
        assertTrue(shown(main) instanceof FragmentContact);
    }

    @Test
    public void oneNumberCallsAtOnceAndFavoritesAreAddedOnce() {
        String id = addContact("Bob", false, "555 0300");
        MainActivity main = startMain(3);
        FragmentInfo info = openInfo(main, 0);
        // With one number, the view with id 201 dials at once.
        info.getView().findViewById(201).performClick();
        started(Intent.ACTION_CALL, "555 0300");

        // The first tap stores the contact id; the second leaves one entry and shows the "Already
        // in favorites" toast.
        info.getView().findViewById(R.id.tv_add).performClick();
        assertEquals(Collections.singletonList(id), MyShare.getArrFavorites(app));
        info.getView().findViewById(R.id.tv_add).performClick();
        assertEquals("Already in favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(1, MyShare.getArrFavorites(app).size());
    }

    @Test
    public void infoActsOnTheNumbersSavedInTheEditor() {
        String id = addContact("Bob", false, "555 0300");
        MainActivity main = startMain(3);
        FragmentInfo info = openInfo(main, 0);
        info.getView().findViewById(R.id.tv_edit).performClick();
        // The edit intent is captured, the provider's phone row changed to 555 0999 as an editor
        // would, and OK returned with no data; the page must re-read the numbers, so the message
        // goes to the new one.
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        android.content.ContentValues phone = new android.content.ContentValues();
        phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "555 0999");
        app.getContentResolver().update(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id});
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        idle();
        info.getView().findViewById(R.id.tv_message).performClick();
        started(Intent.ACTION_SENDTO, "555 0999");
    }

    @Test
    public void blockAfterConfirmAndUnblockDifferentlyWrittenNumbers() {
        addContact("Bob", false, "+1 555 0400");
        // "5550400" is the contact's number without "+1" and spaces, yet the page shows unblock,
        // so saved and contact numbers are matched despite that difference; "999" matches nothing.
        MyShare.putArrBlock(app, new java.util.ArrayList<>(Arrays.asList("5550400", "999")));
        MainActivity main = startMain(3);
        FragmentInfo info = openInfo(main, 0);
        TextView block = info.getView().findViewById(R.id.tv_block);
        assertEquals(app.getString(R.string.unblock), block.getText().toString());
        // Unblocking removes only the matching entry and resets the label; "999" stays.
        block.performClick();
        assertEquals(Collections.singletonList("999"), MyShare.getArrBlock(app));
        assertEquals(app.getString(R.string.block_or_report), block.getText().toString());

        block.performClick();
        // Blocking asks first; clicking the dialog's view with id 6666 appends the number as the
        // contact writes it.
        ShadowDialog.getLatestDialog().findViewById(6666).performClick();
        assertEquals(Arrays.asList("999", "+1 555 0400"), MyShare.getArrBlock(app));
        assertEquals(app.getString(R.string.unblock), block.getText().toString());
    }

    @Test
    public void blockListShowsNamesSearchesAndRemoves() {
        addContact("Ann", false, "555 0500");
        // "5550500" matches Ann's number without its space; "777 123" matches no contact.
        MyShare.putArrBlock(app, new java.util.ArrayList<>(Arrays.asList("5550500", "777 123")));
        MainActivity main = startMain(5);
        ((FragmentSetting) shown(main)).binding.tvBlock.performClick();
        idle();
        assertTrue(shown(main) instanceof FragmentBlock);
        RecyclerView list = shown(main).getView().findViewById(R.id.rcContact);
        // Waits for exactly two rows: a matched entry is listed by contact name, an unmatched one
        // by the number as saved.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Ann", "777 123"), rowTexts(list, R.id.name));

        // Names match ignoring case and numbers ignoring spaces, as on the contacts page.
        search(main, "ann");
        assertEquals(Collections.singletonList("Ann"), rowTexts(list, R.id.name));
        search(main, "7771");
        assertEquals(Collections.singletonList("777 123"), rowTexts(list, R.id.name));
        // Removing the one filtered row deletes "777 123" from the saved list, leaving Ann's
        // entry.
        row(list, 0).findViewById(R.id.btnRemove).performClick();
        assertEquals(Collections.singletonList("5550500"), MyShare.getArrBlock(app));
    }
}
