package framework.data.calllog;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.seltavex.framework.download2.ProgressListener;

import framework.PhoneProvider;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The call log survives a backup to /sdcard/ishuaji/.public/.calllog, a wipe and a restore.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CallLogBackupTest {

    private static final Uri CALLS = Uri.parse("content://call_log/calls");

    @After
    public void removeBackup() {
        new File("/sdcard/ishuaji/.public/.calllog").delete();
    }

    @Test
    public void backupWipeRestore() throws Exception {
        Robolectric.buildContentProvider(PhoneProvider.class).create("call_log");
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("number", "01062345678");
        values.put("date", 5000L);
        values.put("duration", 75L);
        values.put("type", 2);
        resolver.insert(CALLS, values);

        List callLogs = CallLogProvider.getInstance().loadCallLogs(context, ProgressListener.NONE);
        CallLogFileRepository.getInstance().saveCallLogs(callLogs);
        resolver.delete(CALLS, null, null);

        List restored = CallLogFileRepository.getInstance().loadCallLogs();
        assertEquals(1, CallLogProvider.getInstance().saveCallLogs(context, restored, ProgressListener.NONE));
        assertEquals(0, CallLogProvider.getInstance().saveCallLogs(context, restored, ProgressListener.NONE));

        Cursor c = resolver.query(CALLS, new String[] { "number", "duration", "type" }, null, null, null);
        c.moveToFirst();
        assertEquals("01062345678", c.getString(0));
        assertEquals(75, c.getLong(1));
        assertEquals(2, c.getInt(2));
        c.close();
        assertEquals(1, CallLogProvider.getInstance().getCount(context));
    }
}
