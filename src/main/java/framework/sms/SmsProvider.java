/*
 * Reads and writes text messages through the system SMS content provider at SmsUri.CONTENT_URI.
 * loadAll copies every row into SmsBean objects column by column, importSms inserts beans whose
 * timestamp is not already present, and getCount reports the row total. Both bulk methods report
 * progress to a ProgressListener after each message, so that listener must be non-null.
 */
package framework.sms;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import cn.seltavex.framework.download2.ProgressListener;

import framework.data.SmsSource;

import java.util.LinkedList;
import java.util.List;

public final class SmsProvider implements SmsSource {

    /**
     * Column order matters: loadAll reads values by position, so index 0 is _id and 14 is seen,
     * and any change here must be mirrored there.
     */
    private static final String[] PROJECTION = {
            "_id", "thread_id", "address", "person", "date",
            "protocol", "read", "status", "type", "subject",
            "body", "service_center", "locked", "error_code", "seen"
    };

    private final String[] DATE_PROJECTION = {
        "date"
    };

    /**
     * Used with DATE_PROJECTION to test whether a message with the same date is already stored.
     */
    private final String DATE_SELECTION = "date=?";

    private static SmsSource sInstance;

    private SmsProvider() {
    }

    public static SmsSource getInstance() {
        if (sInstance == null) {
            sInstance = new SmsProvider();
        }
        return sInstance;
    }

    // ~ Override ==============================

    @Override
    public final int getCount(Context context) {
        Cursor c = null;

        int count = -1;

        try {
            c = context
                    .getContentResolver()
                    .query(SmsUri.CONTENT_URI, null, null, null, null);
            // Yields -1 when the query gives no cursor or throws SQLiteException, otherwise the
            // number of stored messages.
            count = (c != null) ? c.getCount() : -1;

            return count;
        } catch (SQLiteException e) {
            return -1;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    @Override
    public final int importSms(Context context, List smses, ProgressListener l) {
        int smsTotal = 0;
        int smsSyncCount = 0;

        ContentValues values = new ContentValues();

        smsTotal = smses.size();

        for (int i = 0; i < smsTotal; i++) {
            try {
                SmsBean bean = (SmsBean) smses.get(i);
                // Duplicates are detected by date alone: a bean dated 1000 is skipped and not
                // counted when any stored row has date 1000, even if its text differs.
                Cursor c = context
                        .getContentResolver()
                        .query(SmsUri.CONTENT_URI, DATE_PROJECTION, DATE_SELECTION,
                            new String[] { bean.date + "" }, null);
                boolean exists = false;
                if (c != null) {
                    exists = c.getCount() > 0;
                    c.close();
                }

                if (exists == false) {
                    // One ContentValues is reused for every insert and cleared first, so optional
                    // fields of a previous message do not carry over into the next one.
                    values.clear();
                    // Neither _id nor thread_id is written, so the bean's stored values for them
                    // are not restored.
                    if (bean.address != null) {
                        values.put("address", bean.address);
                    }
                    values.put("person", bean.person);
                    values.put("date", bean.date);
                    values.put("protocol", bean.protocol);
                    values.put("read", bean.read);
                    values.put("status", bean.status);
                    values.put("type", bean.type);
                    if (bean.subject != null) {
                        values.put("subject", bean.subject);
                    }
                    if (bean.body != null) {
                        values.put("body", bean.body);
                    }
                    if (bean.serviceCenter != null) {
                        values.put("service_center", bean.serviceCenter);
                    }
                    values.put("locked", bean.locked);
                    values.put("error_code", bean.errorCode);
                    values.put("seen", bean.seen);

                    context
                            .getContentResolver()
                            .insert(SmsUri.CONTENT_URI, values);

                    // Only actual inserts are counted, so the return value is how many messages
                    // were added.
                    smsSyncCount += 1;
                }
            } catch (IllegalStateException e) {
                // Skip this message and go on with the next one.
            }

            // Progress advances for every message, whether inserted, skipped as a duplicate or
            // dropped by an IllegalStateException, so it ends at smsTotal of smsTotal.
            l.onProgress(smsTotal, i + 1);
        }

        return smsSyncCount;
    }

    // ~ Override ==============================

    @Override
    public final List loadAll(Context context, ProgressListener l) {
        final List smses = new LinkedList();

        try {
            Cursor c = context
                    .getContentResolver()
                    .query(SmsUri.CONTENT_URI, PROJECTION, null, null, null);
            if (c != null) {
                try {
                    // move(0) leaves the cursor before the first row, so the loop's moveToNext
                    // visits each row from the start.
                    c.move(0);

                    final int smsTotal = c.getCount();

                    for (int i = 0; c.moveToNext(); i++) {
                        SmsBean sms = new SmsBean();
                        sms.id = c.getLong(0);
                        sms.threadId = c.getLong(1);
                        sms.address = c.getString(2);
                        sms.person = c.getLong(3);
                        sms.date = c.getLong(4);
                        sms.protocol = c.getInt(5);
                        sms.read = c.getInt(6);
                        sms.status = c.getInt(7);
                        sms.type = c.getInt(8);
                        sms.subject = c.getString(9);
                        sms.body = c.getString(10);
                        sms.serviceCenter = c.getString(11);
                        sms.locked = c.getInt(12);
                        sms.errorCode = c.getInt(13);
                        sms.seen = c.getInt(14);

                        smses.add(sms);

                        l.onProgress(smsTotal, i + 1);
                    }
                } finally {
                    c.close();
                }
            }
        } catch (IllegalStateException e) {
            // On an IllegalStateException the partly filled list is emptied, so callers get all
            // rows or none.
            smses.clear();
        }

        return smses;
    }
}
