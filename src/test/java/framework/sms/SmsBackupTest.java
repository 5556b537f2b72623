package framework.sms;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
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
 * The phone's SMS survive a backup to /sdcard/ishuaji/.public/.sms, a wipe and a restore;
 * restoring twice adds nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmsBackupTest {

    private static final Uri SMS = Uri.parse("content://sms/");

    @After
    public void removeBackup() {
        new File("/sdcard/ishuaji/.public/.sms").delete();
    }

    private static void insert(ContentResolver resolver, String address, long date, String body) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("date", date);
        values.put("type", 1);
        values.put("body", body);
        resolver.insert(SMS, values);
    }

    @Test
    public void backupWipeRestore() throws Exception {
        Robolectric.buildContentProvider(PhoneProvider.class).create("sms");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        insert(resolver, "13800000001", 1000L, "晚上七点见");
        insert(resolver, "13800000002", 2000L, "收到");

        List smses = SmsProvider.getInstance().loadAll(RuntimeEnvironment.getApplication(), ProgressListener.NONE);
        SmsFileStore.getInstance().writeSms(smses);
        resolver.delete(SMS, null, null);
        assertEquals(0, SmsProvider.getInstance().getCount(RuntimeEnvironment.getApplication()));

        List restored = SmsFileStore.getInstance().readSms();
        assertEquals(2, SmsProvider.getInstance().importSms(RuntimeEnvironment.getApplication(), restored, ProgressListener.NONE));
        assertEquals(0, SmsProvider.getInstance().importSms(RuntimeEnvironment.getApplication(), restored, ProgressListener.NONE));

        Cursor c = resolver.query(SMS, new String[] { "address", "body" }, null, null, "date");
        c.moveToFirst();
        assertEquals("13800000001", c.getString(0));
        assertEquals("晚上七点见", c.getString(1));
        c.moveToNext();
        assertEquals("收到", c.getString(1));
        assertEquals(2, c.getCount());
        c.close();
    }
}
