package framework.contact.model;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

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
 * Contacts survive a backup to /sdcard/ishuaji/.public/.contact, a wipe and a restore; a contact
 * whose number is already on the phone is not written twice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactBackupTest {

    @After
    public void removeBackup() {
        new File("/sdcard/ishuaji/.public/.contact").delete();
    }

    private static void insertData(ContentResolver resolver, long rawId, String mimeType, String data1, int data2) {
        ContentValues values = new ContentValues();
        values.put(Data.RAW_CONTACT_ID, rawId);
        values.put(Data.MIMETYPE, mimeType);
        values.put("data1", data1);
        values.put("data2", data2);
        resolver.insert(Data.CONTENT_URI, values);
    }

    @Test
    public void backupWipeRestore() throws Exception {
        Robolectric.buildContentProvider(PhoneProvider.class).create("com.android.contacts");
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        long rawId = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));
        insertData(resolver, rawId, StructuredName.CONTENT_ITEM_TYPE, "张小明", 0);
        insertData(resolver, rawId, Phone.CONTENT_ITEM_TYPE, "13912345678", Phone.TYPE_MOBILE);
        insertData(resolver, rawId, Email.CONTENT_ITEM_TYPE, "xm@example.com", Email.TYPE_WORK);
        insertData(resolver, rawId, StructuredPostal.CONTENT_ITEM_TYPE, "北京市海淀区中关村", StructuredPostal.TYPE_HOME);
        insertData(resolver, rawId, StructuredPostal.CONTENT_ITEM_TYPE, "上海市浦东新区张江", StructuredPostal.TYPE_WORK);

        List contacts = AndroidContactSource.getInstance().loadContacts(context, ProgressListener.NONE);
        ContactFileRepository.getInstance().saveContacts(contacts);
        resolver.delete(Data.CONTENT_URI, null, null);
        resolver.delete(RawContacts.CONTENT_URI, null, null);
        assertEquals(0, AndroidContactSource.getInstance().countContacts(context));

        List restored = ContactFileRepository.getInstance().loadContacts();
        assertEquals(1, AndroidContactSource.getInstance().saveContacts(context, restored, ProgressListener.NONE));
        assertEquals(0, AndroidContactSource.getInstance().saveContacts(context, restored, ProgressListener.NONE));

        Contact contact = (Contact) AndroidContactSource.getInstance().loadContacts(context, ProgressListener.NONE).get(0);
        assertEquals("张小明", contact.name.displayName);
        assertEquals("13912345678", ((framework.contact.model.Phone) contact.phones.get(0)).number);
        assertEquals(Phone.TYPE_MOBILE, ((framework.contact.model.Phone) contact.phones.get(0)).phoneType);
        assertEquals("xm@example.com", ((framework.contact.model.Email) contact.emails.get(0)).email);
        // both addresses of the contact come back
        assertEquals(2, contact.postals.size());
        assertEquals(1, AndroidContactSource.getInstance().countContacts(context));
    }
}
