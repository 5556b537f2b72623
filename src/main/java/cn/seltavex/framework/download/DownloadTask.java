package cn.seltavex.framework.download;

import android.database.Cursor;

import java.net.URLDecoder;

/**
 * One download record, one row of DownloadDbHelper's table download_file, keyed by id and type.
 */
public final class DownloadTask {
    public long id;
    public int type;
    public String title;
    public String url;
    public String iconUrl;
    public String filePath;
    public String packageName;
    public String source;
    public String extra;
    public long time;
    public long totalBytes;
    public long downloadedBytes;
    public DownloadStatus status = DownloadStatus.Waiting;
    /* Only persistent records are written to the database. */
    public boolean persistent = true;
    public boolean visible = true;
    public boolean showNotification = true;
    /* Set when the download completes, cleared once the user has seen it. */
    public boolean unread;
    /* Set while the record's download dialog is closed and the download goes on without it. */
    public boolean detached;

    private static int[] stateMap;

    public DownloadTask() {
    }

    public DownloadTask(long id, String title, String filePath, String url,
            String iconUrl, int type, String packageName, String source,
            String extra) {
        this.id = id;
        this.title = title;
        this.filePath = filePath;
        this.url = url;
        this.iconUrl = iconUrl;
        this.type = type;
        this.packageName = packageName;
        this.source = source;
        this.extra = extra;
        this.time = System.currentTimeMillis();
    }

    /**
     * Maps a status ordinal to 1..5 in the order Waiting, Downloading, Pause, Complete, Error.
     */
    static int[] stateMap() {
        if (stateMap == null) {
            int[] map = new int[DownloadStatus.values().length];
            map[DownloadStatus.Waiting.ordinal()] = 1;
            map[DownloadStatus.Downloading.ordinal()] = 2;
            map[DownloadStatus.Pause.ordinal()] = 3;
            map[DownloadStatus.Complete.ordinal()] = 4;
            map[DownloadStatus.Error.ordinal()] = 5;
            stateMap = map;
        }
        return stateMap;
    }

    /**
     * Reads one row as DownloadDbHelper wrote it: text URL-encoded, state as stored code 1..5.
     */
    static DownloadTask fromCursor(Cursor cursor) {
        DownloadTask task = new DownloadTask();
        task.id = cursor.getLong(cursor.getColumnIndex("id"));
        task.type = cursor.getInt(cursor.getColumnIndex("type"));
        task.title = decode(cursor, "name");
        task.url = decode(cursor, "file_url");
        task.iconUrl = decode(cursor, "icon_url");
        task.filePath = decode(cursor, "save_path");
        task.extra = decode(cursor, "extra");
        task.packageName = decode(cursor, "extra2");
        task.source = decode(cursor, "extra3");
        task.time = cursor.getLong(cursor.getColumnIndex("time"));
        task.totalBytes = cursor.getLong(cursor.getColumnIndex("size"));
        task.downloadedBytes = cursor.getLong(cursor.getColumnIndex("size_loaded"));
        switch (cursor.getInt(cursor.getColumnIndex("state"))) {
            case 2:
                task.status = DownloadStatus.Waiting;
                break;
            case 3:
                task.status = DownloadStatus.Downloading;
                break;
            case 4:
                task.status = DownloadStatus.Complete;
                break;
            case 5:
                task.status = DownloadStatus.Error;
                break;
            default:
                task.status = DownloadStatus.Pause;
        }
        return task;
    }

    private static String decode(Cursor cursor, String column) {
        String value = cursor.getString(cursor.getColumnIndex(column));
        return value == null ? null : URLDecoder.decode(value);
    }
}
