package pj.ishuaji.tools.backupandrestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import framework.PhoneProvider;
import pj.ishuaji.R;
import stubs.server.StubServer;

/**
 * Jobs 4 and 5: contacts, call log and SMS backed up through the private backup screens, wiped
 * from the phone and restored through the private restore screens come back the same.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateDataRoundTripTest {

    private static final Uri SMS = Uri.parse("content://sms/");
    private static final Uri CALLS = Uri.parse("content://call_log/calls");
    private static final File BACKUP = new File("/sdcard/ishuaji/.public");

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void removeBackup() {
        for (String name : new String[] { ".contact", ".sms", ".calllog", ".backupInfo", ".privateFlag" }) {
            new File(BACKUP, name).delete();
        }
    }

    private static void put(ContentResolver resolver, Uri uri, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        resolver.insert(uri, values);
    }

    private static String dump(ContentResolver resolver) {
        StringBuilder sb = new StringBuilder();
        Object[][] queries = { { Data.CONTENT_URI, "data1" }, { SMS, "address" }, { SMS, "body" },
                { CALLS, "number" }, { CALLS, "duration" } };
        for (Object[] q : queries) {
            Cursor c = resolver.query((Uri) q[0], new String[] { (String) q[1] }, null, null, null);
            Set<String> values = new TreeSet<String>();
            while (c.moveToNext()) {
                values.add(c.getString(0));
            }
            c.close();
            sb.append(values);
        }
        return sb.toString();
    }

    @Test
    public void backupWipeRestore() throws Exception {
        BackupScreens.phone(80);
        Robolectric.buildContentProvider(PhoneProvider.class).create("com.android.contacts");
        Robolectric.buildContentProvider(PhoneProvider.class).create("sms");
        Robolectric.buildContentProvider(PhoneProvider.class).create("call_log");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        long rawId = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));
        put(resolver, Data.CONTENT_URI, Data.RAW_CONTACT_ID, rawId, Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE,
                "data1", "李春华");
        put(resolver, Data.CONTENT_URI, Data.RAW_CONTACT_ID, rawId, Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE,
                "data1", "13698765432", "data2", Phone.TYPE_MOBILE);
        put(resolver, SMS, "address", "13698765432", "date", 1700000000000L, "type", 1, "body", "明天带伞");
        put(resolver, CALLS, "number", "13698765432", "date", 1700000100000L, "duration", 42, "type", 1, "new", 0);
        String before = dump(resolver);

        ActBackupPrivateOption backupOption = Robolectric.buildActivity(ActBackupPrivateOption.class).setup().get();
        backupOption.findViewById(R.id.start_backup_private).performClick();
        final ActBackupPrivate backup = BackupScreens.follow(backupOption, ActBackupPrivate.class);
        BackupScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return backup.findViewById(R.id.bk_private_result_text).isShown();
            }
        }, 10000);

        resolver.delete(Data.CONTENT_URI, null, null);
        resolver.delete(RawContacts.CONTENT_URI, null, null);
        resolver.delete(SMS, null, null);
        resolver.delete(CALLS, null, null);
        assertEquals("[][][][][]", dump(resolver));

        ActRestorePrivateOption restoreOption = Robolectric.buildActivity(ActRestorePrivateOption.class).setup().get();
        restoreOption.findViewById(R.id.restore_button).performClick();
        final ActRestorePrivate restore = BackupScreens.follow(restoreOption, ActRestorePrivate.class);
        BackupScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return restore.findViewById(R.id.msg).isShown();
            }
        }, 10000);

        assertEquals(before, dump(resolver));
        assertTrue(new File(BACKUP, ".privateFlag").exists());
    }

    /** An SMS store that refuses the query, as one without a column the backup reads. */
    public static class RefusingSmsProvider extends PhoneProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            throw new SQLiteException("no such column: seen");
        }
    }

    @Test
    public void aRefusedBackupIsReportedAsFailed() throws Exception {
        BackupScreens.phone(80);
        Robolectric.buildContentProvider(PhoneProvider.class).create("com.android.contacts");
        Robolectric.buildContentProvider(RefusingSmsProvider.class).create("sms");
        Robolectric.buildContentProvider(PhoneProvider.class).create("call_log");

        ActBackupPrivateOption backupOption = Robolectric.buildActivity(ActBackupPrivateOption.class).setup().get();
        backupOption.findViewById(R.id.start_backup_private).performClick();
        final ActBackupPrivate backup = BackupScreens.follow(backupOption, ActBackupPrivate.class);
        BackupScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return backup.isFinishing();
            }
        }, 10000);
        assertEquals(backup.getString(R.string.act_tool_backup_private_failure_toast), ShadowToast.getTextOfLatestToast());
    }
}
