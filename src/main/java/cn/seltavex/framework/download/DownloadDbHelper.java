package cn.seltavex.framework.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store for download tasks in database "download", table download_file, one row per (id,
 * type).
 */
final class DownloadDbHelper extends SQLiteOpenHelper implements DownloadDao {

    private DownloadDbHelper(Context context, String name) {
        // Schema version 1. Raising it runs onUpgrade, which drops the table and loses every row.
        super(context, name, null, 1);
    }

    public final static DownloadDao create(Context context) {
        return new DownloadDbHelper(context.getApplicationContext(), "download");
    }

    /**
     * id and type together form the primary key, so one id may appear once per type.
     */
    private static void createTable(SQLiteDatabase db) {
        db.execSQL("create table if not exists download_file ("
                + "id LONG NOT NULL,"
                + "name TEXT,"
                + "file_url TEXT,"
                + "icon_url TEXT,"
                + "save_path TEXT,"
                + "time LONG,"
                + "size LONG,"
                + "size_loaded LONG,"
                + "state INTEGER NOT NULL,"
                + "type INTEGER NOT NULL,"
                + "extra TEXT,"
                + "extra2 TEXT," + "extra3 TEXT," + "PRIMARY KEY(id, type));");
    }

    private static void dropTable(SQLiteDatabase db) {
        db.execSQL("drop table if exists download_file");
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Dropping first guarantees the table has exactly this schema.
        dropTable(db);
        createTable(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion,
            int newVersion) {
        dropTable(db);
        createTable(db);
    }

    @Override
    public final List<DownloadTask> queryAll() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        List<DownloadTask> tasks = null;
        try {
            cursor = db.query("download_file", null, null, null, null, null,
                    null);
            // move(0) leaves the cursor before the first row, so moveToNext visits every row.
            cursor.move(0);
            tasks = new ArrayList<DownloadTask>(cursor.getCount());

            while (cursor.moveToNext()) {
                // Rows for which fromCursor returns null are skipped.
                DownloadTask task = DownloadTask.fromCursor(cursor);
                if (task != null) {
                    tasks.add(task);
                }
            }
        } catch (Exception e) {
            // ignore
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Each call opens and closes the database itself.
            db.close();
        }
        return tasks;
    }

    @Override
    public final void insert(DownloadTask task) {
        // Deleting first makes this replace any row with the same id and type.
        delete(task);

        SQLiteDatabase db = getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("id", task.id);
        // Text columns are stored URL-encoded, so readers must decode them.
        v.put("name", URLEncoder.encode(task.title));
        v.put("file_url", URLEncoder.encode(task.url));

        // Optional fields that are null are left out, so their columns stay NULL.
        if (task.iconUrl != null) {
            v.put("icon_url", URLEncoder.encode(task.iconUrl));
        }

        v.put("time", task.time);
        v.put("size_loaded", task.downloadedBytes);
        v.put("size", task.totalBytes);
        v.put("save_path", URLEncoder.encode(task.filePath));
        v.put("type", task.type);

        if (task.extra != null) {
            v.put("extra", URLEncoder.encode(task.extra));
        }

        if (task.packageName != null) {
            v.put("extra2", URLEncoder.encode(task.packageName));
        }

        if (task.source != null) {
            v.put("extra3", URLEncoder.encode(task.source));
        }

        // Maps the stateMap value to the stored code: 1→2, 2→3, 3→1, 4 and 5 unchanged, anything
        // else 1. queryActive reads code 3, which is stateMap value 2.
        switch (DownloadTask.stateMap()[task.status.ordinal()]) {
            case 1:
                v.put("state", 2);
                break;
            case 2:
                v.put("state", 3);
                break;
            case 3:
                v.put("state", 1);
                break;
            case 4:
                v.put("state", 4);
                break;
            case 5:
                v.put("state", 5);
                break;
            default:
                v.put("state", 1);
        }
        db.insert("download_file", null, v);

        db.close();
    }

    @Override
    public final void delete(DownloadTask task) {
        // A null task is ignored.
        if (task != null) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete("download_file", "id=? AND type=?",
                    new String[] { String.valueOf(task.id),
                            String.valueOf(task.type) });
            db.close();
        }
    }

    @Override
    public final void update(DownloadTask task) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("time", task.time);
        v.put("size_loaded", task.downloadedBytes);
        v.put("size", task.totalBytes);
        // Same state translation as in insert, and the two switches must stay in step.
        switch (DownloadTask.stateMap()[task.status.ordinal()]) {
            case 1:
                v.put("state", 2);
                break;
            case 2:
                v.put("state", 3);
                break;
            case 3:
                v.put("state", 1);
                break;
            case 4:
                v.put("state", 4);
                break;
            case 5:
                v.put("state", 5);
                break;
            default:
                v.put("state", 1);
        }
        // Changes nothing if no row has this id and type.
        db.update("download_file", v, "id=? AND type=?",
                new String[] { String.valueOf(task.id),
                        String.valueOf(task.type) });
        db.close();
    }

    @Override
    public final List<DownloadTask> queryActive() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        List<DownloadTask> tasks = null;
        try {
            // Code 3 is what insert and update write for stateMap value 2.
            cursor = db.query("download_file", null, "state=3", null, null,
                    null, null);
            cursor.move(0);
            tasks = new ArrayList<DownloadTask>(cursor.getCount());

            while (cursor.moveToNext()) {
                DownloadTask task = DownloadTask.fromCursor(cursor);
                if (task != null) {
                    tasks.add(task);
                }
            }
        } catch (Exception e) {
            // ignore
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return tasks;
    }
}
