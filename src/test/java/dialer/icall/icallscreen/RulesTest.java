/*
 * Checks formatting helpers and the contact card without starting MainActivity: call times against
 * the system date formats, call lengths as text, the letter headers of the contact list, and which
 * number a card calls.
 */
package dialer.icall.icallscreen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateFormat;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import dialer.icall.icallscreen.custom.ViewInfo;
import dialer.icall.icallscreen.item.BaseItem;
import dialer.icall.icallscreen.item.ItemPhone;
import dialer.icall.icallscreen.utils.OtherUntil;
import dialer.icall.icallscreen.utils.ReadContact;

/** The time texts of the call log, the letter headers of the contact list and the contact card. */
public class RulesTest extends AppTest {
    /**
     * Returns hour:30 local time, days before today. For example, daysAgo(0, 0) is 00:30 today and
     * daysAgo(7, 23) is 23:30 one week back.
     */
    private static long daysAgo(int days, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 30);
        return calendar.getTimeInMillis();
    }

    @Test
    public void recentsTimeIsTodayYesterdayWeekdayOrDate() {
        // These cases sit on the edges. Even 00:30 today gets the time format, 23:30 yesterday
        // gives Yesterday, six days back gives the weekday name and seven days back gives the date
        // format.
        long today = daysAgo(0, 0);
        assertEquals(DateFormat.getTimeFormat(app).format(new Date(today)), OtherUntil.longToTime(app, today));
        assertEquals("Yesterday", OtherUntil.longToTime(app, daysAgo(1, 23)));
        long weekday = daysAgo(6, 1);
        assertEquals(DateFormat.format("EEEE", weekday).toString(), OtherUntil.longToTime(app, weekday));
        long older = daysAgo(7, 23);
        assertEquals(DateFormat.getDateFormat(app).format(new Date(older)), OtherUntil.longToTime(app, older));
    }

    @Test
    public void callLengthGainsHoursOnlyFromAnHour() {
        // The input is in seconds. 3599 s stays as minutes, 59:59. 3725 s is 1 h 2 min 5 s, so it
        // reads 1:02:05.
        assertEquals("0:07", OtherUntil.longToDur(7));
        assertEquals("59:59", OtherUntil.longToDur(3599));
        assertEquals("1:02:05", OtherUntil.longToDur(3725));
    }

    @Test
    public void contactHeaderIsTheUpperFirstLetterOrHash() {
        // The first letter is upper-cased and keeps its accent. A leading digit or an empty name
        // gives #.
        assertEquals("É", ReadContact.getFist("émile"));
        assertEquals("#", ReadContact.getFist("42 Street"));
        assertEquals("#", ReadContact.getFist(""));
    }

    @Test
    public void contactCardCallsTheNumberPickedUnderCall() {
        // The two phones carry 2 and 1 as their second argument. After clicks on 990 and then
        // 1001, the call goes to the second number, 555 0200.
        ArrayList<ItemPhone> phones = new ArrayList<>(Arrays.asList(new ItemPhone("555 0100", 2), new ItemPhone("555 0200", 1)));
        ViewInfo card = new ViewInfo(Robolectric.buildActivity(Activity.class).get());
        card.setBaseItem(new BaseItem("1", "Ann", "", phones));
        card.findViewById(990).performClick();
        card.findViewById(1001).performClick();
        started(Intent.ACTION_CALL, "555 0200");
    }
}
