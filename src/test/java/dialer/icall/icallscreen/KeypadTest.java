/*
 * Exercises the keypad page opened from saved page 4, pressing keys by view id and reading the
 * typed number and the matched-contact label beside it. openPad must run before type, because both
 * rely on the pad, name and number fields it sets.
 */
package dialer.icall.icallscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import dialer.icall.icallscreen.utils.MyShare;

/** Keypad: typing, the matching name, backspace and long presses, call and add. */
public class KeypadTest extends AppTest {
    private View pad;
    private TextView name;
    private TextView number;

    private void openPad() {
        pad = shown(startMain(4)).getView();
        // The label has view id 4; the number view is its parent's first child.
        name = pad.findViewById(4);
        number = (TextView) ((ViewGroup) name.getParent()).getChildAt(0);
    }

    private void type(String keys) {
        for (char key : keys.toCharArray()) {
            // Digits map to ids 60 to 69, so '5' gives 60 + 5 = 65; '*' is 70 and '#' is 71. Any
            // other character maps outside these ids.
            int id = key == '*' ? 70 : key == '#' ? 71 : 60 + key - '0';
            pad.findViewById(id).performClick();
        }
    }

    @Test
    public void keysTypeShowTheContactAndCall() {
        addContact("Ann", false, "555 0100");
        openPad();
        // The typed digits lack the contact's space yet still match Ann; one more digit leaves no
        // match, and tapping the noname label starts an insert carrying all typed digits.
        type("5550100");
        assertEquals("5550100", number.getText().toString());
        assertEquals("Ann", name.getText().toString());
        type("9");
        assertEquals(app.getString(R.string.noname), name.getText().toString());
        name.performClick();
        Intent insert = nextStarted();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("55501009", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        // The view with id 3 drops the trailing 9 and Ann matches again; id 2 then calls the shown
        // number.
        pad.findViewById(3).performClick();
        assertEquals("Ann", name.getText().toString());
        pad.findViewById(2).performClick();
        started(Intent.ACTION_CALL, "5550100");
    }

    @Test
    public void backspaceLongPressesAndSymbols() {
        openPad();
        // On an empty number, id 3 leaves it empty and id 2 starts nothing.
        pad.findViewById(3).performClick();
        assertEquals("", number.getText().toString());
        pad.findViewById(2).performClick();
        assertEquals(null, nextStarted());

        // Long-pressing the 0 key (id 60) enters "+"; id 3 stays visible while there is text, and
        // a long press on it clears all and hides it.
        pad.findViewById(60).performLongClick();
        type("12*#");
        assertEquals("+12*#", number.getText().toString());
        assertEquals(View.VISIBLE, pad.findViewById(3).getVisibility());
        pad.findViewById(3).performLongClick();
        assertEquals("", number.getText().toString());
        assertEquals(View.GONE, pad.findViewById(3).getVisibility());
    }

    @Test
    public void soundSettingPicksVibration() {
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        // Mode 0 gives no vibration; mode 2, saved while the pad is open, applies from the next
        // press.
        MyShare.putSoundPad(app, 0);
        openPad();
        type("1");
        assertTrue(!shadowOf(vibrator).isVibrating());
        MyShare.putSoundPad(app, 2);
        type("2");
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}
