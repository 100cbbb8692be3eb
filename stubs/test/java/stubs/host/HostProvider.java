// Stand-in for Android's contacts and call-log providers, which Robolectric lacks (see README,
// "Stand-ins"). Registered by test and start runs for the authorities com.android.contacts and
// call_log; it answers the queries the app makes, over the rows a run inserts.
package stubs.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

public class HostProvider extends ContentProvider {
    private static final int CONTACTS = 1, CONTACT = 2, PHONES = 3, LOOKUP = 4, CALLS = 5, CALL = 6;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("com.android.contacts", "contacts", CONTACTS);
        MATCHER.addURI("com.android.contacts", "contacts/#", CONTACT);
        MATCHER.addURI("com.android.contacts", "data/phones", PHONES);
        MATCHER.addURI("com.android.contacts", "phone_lookup/*", LOOKUP);
        MATCHER.addURI("call_log", "calls", CALLS);
        MATCHER.addURI("call_log", "calls/#", CALL);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // Rows live in an in-memory database, so each provider instance starts empty and loses its
        // data, unlike the device providers.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, photo_uri TEXT, starred INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT, data2 INTEGER DEFAULT 2)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, photo_uri TEXT,"
                + " geocoded_location TEXT, type INTEGER, date INTEGER, duration INTEGER DEFAULT 0)");
        return true;
    }

    private static String table(int match) {
        switch (match) {
            case CONTACTS:
            case CONTACT:
                return "contacts";
            case PHONES:
                return "phones";
            case CALLS:
            case CALL:
                return "calls";
            default:
                throw new IllegalArgumentException("Unknown URI");
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == LOOKUP) {
            return lookup(uri.getLastPathSegment(), projection);
        }
        if (match == CONTACT || match == CALL) {
            selection = "_id = ?";
            args = new String[]{uri.getLastPathSegment()};
        }
        return db.query(table(match), projection, selection, args, null, null, sortOrder);
    }

    /** Contacts that have a number equal to the given one, however either is written. */
    private Cursor lookup(String number, String[] projection) {
        MatrixCursor result = new MatrixCursor(projection);
        try (Cursor rows = db.rawQuery("SELECT c._id, c.display_name, c.photo_uri, p.data1 FROM phones p"
                + " JOIN contacts c ON c._id = p.contact_id", null)) {
            while (rows.moveToNext()) {
                if (PhoneNumberUtils.compare(number, rows.getString(3))) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        row[i] = rows.getString(rows.getColumnIndexOrThrow(projection[i]));
                    }
                    result.addRow(row);
                    // Stops at the first matching phone, so at most one row comes back, where the
                    // platform phone lookup returns every contact holding the number.
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(MATCHER.match(uri)), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int match = MATCHER.match(uri);
        if (match == CALL) {
            // As on a device, call-log rows are deleted only through the calls URI.
            throw new UnsupportedOperationException("Delete not supported on " + uri);
        }
        if (match == CONTACT) {
            selection = "_id = ?";
            args = new String[]{uri.getLastPathSegment()};
        }
        return db.delete(table(match), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Ignores any id in a contacts/# or calls/# URI and updates whatever the selection
        // matches; the platform providers limit such an update to that row.
        return db.update(table(MATCHER.match(uri)), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        // Null for every URI, unlike the platform providers, which report a MIME type for the URIs
        // they serve.
        return null;
    }
}
