/*
 * Queries the contacts and call-log providers through the context's ContentResolver and turns
 * their rows into item objects. Each query projects only the columns it reads and closes its
 * cursor once done. A null cursor yields an empty list, an empty string, the default pair or null,
 * depending on the method. Most string columns pass through text, which maps null to "". getFist
 * and the two type methods are pure helpers that label what the queries return.
 */
package dialer.icall.icallscreen.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;

import dialer.icall.icallscreen.item.BaseItem;
import dialer.icall.icallscreen.item.ItemContact;
import dialer.icall.icallscreen.item.ItemPhone;
import dialer.icall.icallscreen.item.ItemRecents;

import java.util.ArrayList;

/**
 * Reads contacts and the call log from their providers. Values go in as selection arguments.
 */
public class ReadContact {
    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for a column outside the cursor's
     * projection, so every column read here must appear in its query's projection.
     */
    private static String text(Cursor cursor, String column) {
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }

    public static ArrayList<ItemContact> getAllContact(Context context) {
        ArrayList<ItemContact> arr = new ArrayList<>();
        // There is no selection, so every contact row comes back, sorted by display name at the
        // provider.
        Cursor cursor = context.getContentResolver().query(Contacts.CONTENT_URI,
                new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.PHOTO_URI}, null, null, Contacts.DISPLAY_NAME);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = text(cursor, Contacts.DISPLAY_NAME);
                arr.add(new ItemContact(text(cursor, Contacts._ID), name, text(cursor, Contacts.PHOTO_URI), getFist(name)));
            }
            cursor.close();
        }
        return arr;
    }

    public static ArrayList<ItemPhone> getPhone(ContentResolver resolver, String contactId) {
        ArrayList<ItemPhone> arr = new ArrayList<>();
        Cursor cursor = resolver.query(Phone.CONTENT_URI, new String[]{Phone.NUMBER, Phone.TYPE},
                Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Read by position: 0 is NUMBER and 1 is TYPE, matching the projection. NUMBER is
                // read directly rather than through text.
                arr.add(new ItemPhone(cursor.getString(0), cursor.getInt(1)));
            }
            cursor.close();
        }
        return arr;
    }

    private static Cursor lookup(Context context, String number, String column) {
        // Uri.encode escapes the number so characters such as # stay inside the single path
        // segment that PhoneLookup matches.
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // Projects the requested column plus PHOTO_URI, so callers can read either of them through
        // text.
        return context.getContentResolver().query(uri, new String[]{column, PhoneLookup.PHOTO_URI}, null, null, null);
    }

    /** {name, photo} of the contact with this number, "" for each when none has it. */
    public static String[] getNamePhoto(Context context, String number) {
        String[] namePhoto = {"", ""};
        Cursor cursor = lookup(context, number, PhoneLookup.DISPLAY_NAME);
        if (cursor != null) {
            // Only the first matching row is read when several contacts share the number.
            if (cursor.moveToFirst()) {
                namePhoto[0] = text(cursor, PhoneLookup.DISPLAY_NAME);
                namePhoto[1] = text(cursor, PhoneLookup.PHOTO_URI);
            }
            cursor.close();
        }
        return namePhoto;
    }

    public static String getIdWithNumber(Context context, String number) {
        String id = "";
        Cursor cursor = lookup(context, number, PhoneLookup._ID);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Stays "" when no contact has the number, the same result as a null cursor.
                id = text(cursor, PhoneLookup._ID);
            }
            cursor.close();
        }
        return id;
    }

    /** The contact with its numbers, or null when it no longer exists. */
    public static BaseItem getContact(Context context, String id) {
        BaseItem item = null;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(Contacts.CONTENT_URI, new String[]{Contacts.DISPLAY_NAME, Contacts.PHOTO_URI},
                Contacts._ID + " = ?", new String[]{id}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getPhone runs a second query on the same resolver for the contact's numbers, and
                // only after the contact row has been found.
                item = new BaseItem(id, text(cursor, Contacts.DISPLAY_NAME), text(cursor, Contacts.PHOTO_URI), getPhone(resolver, id));
            }
            cursor.close();
        }
        return item;
    }

    /** The call log, newest first; empty without the call-log permission. */
    public static ArrayList<ItemRecents> getAllRecents(Context context) {
        ArrayList<ItemRecents> arr = new ArrayList<>();
        // Checked first because querying the call log without READ_CALL_LOG throws
        // SecurityException.
        if (!OtherUntil.checkPer(context, Manifest.permission.READ_CALL_LOG)) {
            return arr;
        }
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID,
                        CallLog.Calls.CACHED_NAME, CallLog.Calls.CACHED_PHOTO_URI, CallLog.Calls.NUMBER,
                        CallLog.Calls.GEOCODED_LOCATION, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION},
                null, null, CallLog.Calls.DATE + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                arr.add(new ItemRecents(text(cursor, CallLog.Calls._ID), text(cursor, CallLog.Calls.CACHED_NAME),
                        text(cursor, CallLog.Calls.CACHED_PHOTO_URI), text(cursor, CallLog.Calls.NUMBER),
                        text(cursor, CallLog.Calls.GEOCODED_LOCATION), cursor.getInt(5), cursor.getLong(6), cursor.getInt(7)));
            }
            cursor.close();
        }
        return arr;
    }

    /** First letter of the name, upper-cased; "#" when the name does not start with a letter. */
    public static String getFist(String name) {
        // For example, "anna" gives "A", while "", null and "1st" give "#". toUpperCase uses the
        // default locale.
        if (name == null || name.isEmpty() || !Character.isLetter(name.charAt(0))) {
            return "#";
        }
        return name.substring(0, 1).toUpperCase();
    }

    public static String getTypePhone(int type) {
        // Any other value, including TYPE_CUSTOM, falls through to "phone".
        switch (type) {
            case Phone.TYPE_HOME:
                return "home";
            case Phone.TYPE_MOBILE:
                return "mobile";
            case Phone.TYPE_WORK:
                return "work";
            case Phone.TYPE_MAIN:
                return "main";
            case Phone.TYPE_OTHER:
                return "other";
            default:
                return "phone";
        }
    }

    public static String getTypeRecents(int type) {
        // Unlisted types, such as VOICEMAIL_TYPE, give the plain "Call".
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                return "Incoming Call";
            case CallLog.Calls.OUTGOING_TYPE:
                return "Outgoing Call";
            case CallLog.Calls.MISSED_TYPE:
                return "Missed Call";
            case CallLog.Calls.REJECTED_TYPE:
                return "Declined Call";
            case CallLog.Calls.BLOCKED_TYPE:
                return "Blocked Call";
            default:
                return "Call";
        }
    }
}
