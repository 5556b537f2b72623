package framework;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.List;

/**
 * The phone's SMS, call log and contacts providers for tests: one table per path, in memory.
 * Register it with Robolectric.buildContentProvider(PhoneProvider.class).create(authority).
 */
public class PhoneProvider extends ContentProvider {

    private static final String PHONE_TYPE = "vnd.android.cursor.item/phone_v2";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER,"
                + " address TEXT, person INTEGER, date INTEGER, protocol INTEGER, read INTEGER, status INTEGER,"
                + " type INTEGER, subject TEXT, body TEXT, service_center TEXT, locked INTEGER,"
                + " error_code INTEGER, seen INTEGER)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER,"
                + " duration INTEGER, type INTEGER, new INTEGER, name TEXT)");
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                + " deleted INTEGER)");
        StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " raw_contact_id INTEGER, mimetype TEXT, is_primary INTEGER, is_super_primary INTEGER,"
                + " data_version INTEGER");
        for (int i = 1; i <= 15; i++) {
            data.append(", data").append(i).append(" TEXT");
        }
        db.execSQL(data.append(")").toString());
        return true;
    }

    private static String table(Uri uri) {
        if ("sms".equals(uri.getAuthority())) {
            return "sms";
        }
        if ("call_log".equals(uri.getAuthority())) {
            return "calls";
        }
        return uri.getPathSegments().get(0);
    }

    private static String where(Uri uri, String selection) {
        List<String> path = uri.getPathSegments();
        if (path.size() > 1 && "phones".equals(path.get(1))) {
            String phones = "mimetype='" + PHONE_TYPE + "'";
            return selection == null ? phones : "(" + selection + ") AND " + phones;
        }
        return selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), "_id", values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), where(uri, selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
