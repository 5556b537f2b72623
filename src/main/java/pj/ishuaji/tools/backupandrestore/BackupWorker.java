package pj.ishuaji.tools.backupandrestore;

import android.database.sqlite.SQLiteException;

import java.io.FileNotFoundException;
import java.util.List;

import framework.data.PrivateBackupManager;
import framework.data.calllog.CallLogFileRepository;
import framework.data.calllog.CallLogProvider;
import framework.contact.model.AndroidContactSource;
import framework.contact.model.ContactFileRepository;
import framework.sms.SmsFileStore;
import framework.sms.SmsProvider;

/**
 * 备份操作工作线程
 */
final class BackupWorker implements Runnable {

    private final StatusListener callback;
    final TimeFormatter host;

    BackupWorker(TimeFormatter parent, StatusListener listener) {
        host = parent;
        callback = listener;
    }

    @Override
    public final void run() {
        // Stages run in a fixed order: contacts, call log, then SMS, and writeAll goes last
        // because it needs all three lists. A FileNotFoundException or SQLiteException in any
        // stage skips the rest and reports through onDone or onStart.
        try {
            // start backup contacts
            final long contactStart = System.currentTimeMillis();
            List contacts = AndroidContactSource.getInstance().loadContacts(host.activity,
                            new ProgressListenerOne(this, contactStart, callback));
            ContactFileRepository.getInstance().saveContacts(contacts);

            // Each stage reports its own elapsed time with the same string resource. Contacts
            // report through onError, the call log through onWarning, and SMS through onSkip.
            callback.onError(host.activity.getString(2131231453,
                            TimeFormatter.formatElapsed(System.currentTimeMillis() - contactStart)));

            // A stage that took under 1000 ms counts as 1000 ms. For example, 300 ms counts as
            // 1000 ms, so the reported total is never below 3000 ms.
            long contactUsed = System.currentTimeMillis() - contactStart < 1000 ? 1000 : System.currentTimeMillis()
                            - contactStart;

            // start backup call log
            final long bookmarkStart = System.currentTimeMillis();
            List bookmarks = CallLogProvider.getInstance().loadCallLogs(host.activity, new ProgressListenerTwo(this,
                            bookmarkStart, callback));
            CallLogFileRepository.getInstance().saveCallLogs(bookmarks);

            callback.onWarning(host.activity.getString(2131231453,
                            TimeFormatter.formatElapsed(System.currentTimeMillis() - bookmarkStart)));

            long bookmarkUsed = System.currentTimeMillis() - bookmarkStart < 1000 ? 1000 : System
                            .currentTimeMillis()
                            - bookmarkStart;

            // start backup sms
            final long smsStart = System.currentTimeMillis();

            List sms = SmsProvider.getInstance().loadAll(host.activity,
                            new ProgressListenerThree(this, smsStart, callback));

            SmsFileStore.getInstance().writeSms(sms);

            callback.onSkip(host.activity.getString(2131231453,
                            TimeFormatter.formatElapsed(System.currentTimeMillis() - smsStart)));

            PrivateBackupManager.getInstance().save(contacts, sms, bookmarks);

            // smsUsed is measured after writeAll, so the combined file write is counted in the SMS
            // stage's time.
            long smsUsed = System.currentTimeMillis() - smsStart < 1000 ? 1000 : System.currentTimeMillis()
                            - smsStart;

            // 备份完成
            long totalUsed = smsUsed + bookmarkUsed + contactUsed;

            callback.onFinish(host.activity.getString(2131231456, TimeFormatter.formatElapsed(totalUsed)));
        } catch (FileNotFoundException e) {
            callback.onDone();
        } catch (SQLiteException e) {
            callback.onBackupStart();
        }
    }
}
