package framework.data.calllog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import cn.seltavex.framework.download2.ProgressListener;

import java.util.LinkedList;
import java.util.List;

public final class CallLogProvider implements CallLogSource {

    private static final Uri CONTENT_URI = Uri.parse("content://call_log/calls");

    private static final String[] PROJECTION = {
            "_id", "number", "date", "duration", "type", "new", "name"
    };

    private final String[] DATE_PROJECTION = {
        "date"
    };

    private final String DATE_SELECTION = "date=? AND number=?";

    private static CallLogSource sInstance;

    private CallLogProvider() {
    }

    public static CallLogSource getInstance() {
        if (sInstance == null) {
            sInstance = new CallLogProvider();
        }
        return sInstance;
    }

    // ~ Override ==============================

    @Override
    public final int getCount(Context context) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(CONTENT_URI, null, null, null, null);
            return (c != null) ? c.getCount() : -1;
        } catch (SQLiteException e) {
            return -1;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    @Override
    public final int saveCallLogs(Context context, List callLogs, ProgressListener l) {
        int syncCount = 0;
        final int total = callLogs.size();
        ContentValues values = new ContentValues();

        for (int i = 0; i < total; i++) {
            try {
                CallLogBean bean = (CallLogBean) callLogs.get(i);
                final boolean noNumber = bean.number == null;
                Cursor c = context.getContentResolver().query(CONTENT_URI, DATE_PROJECTION,
                        noNumber ? "date=? AND number IS NULL" : DATE_SELECTION,
                        noNumber ? new String[] { bean.date + "" }
                                : new String[] { bean.date + "", String.valueOf(bean.number) }, null);
                boolean exists = false;
                if (c != null) {
                    exists = c.getCount() > 0;
                    c.close();
                }

                if (exists == false) {
                    values.clear();
                    values.put("number", bean.number);
                    values.put("date", bean.date);
                    values.put("duration", bean.duration);
                    values.put("type", bean.type);
                    values.put("new", bean.isNew);
                    if (bean.name != null) {
                        values.put("name", bean.name);
                    }
                    context.getContentResolver().insert(CONTENT_URI, values);
                    syncCount += 1;
                }
            } catch (IllegalStateException e) {
                // Skip this record and go on with the next one.
            }

            l.onProgress(total, i + 1);
        }
        return syncCount;
    }

    @Override
    public final List loadCallLogs(Context context, ProgressListener l) {
        final List callLogs = new LinkedList();
        try {
            Cursor c = context.getContentResolver().query(CONTENT_URI, PROJECTION, null, null, null);
            if (c != null) {
                try {
                    final int total = c.getCount();
                    for (int i = 0; c.moveToNext(); i++) {
                        CallLogBean bean = new CallLogBean();
                        bean.id = c.getLong(0);
                        bean.number = c.getString(1);
                        bean.date = c.getLong(2);
                        bean.duration = c.getLong(3);
                        bean.type = c.getInt(4);
                        bean.isNew = c.getInt(5);
                        bean.name = c.getString(6);
                        callLogs.add(bean);

                        l.onProgress(total, i + 1);
                    }
                } finally {
                    c.close();
                }
            }
        } catch (IllegalStateException e) {
            callLogs.clear();
        }
        return callLogs;
    }
}
