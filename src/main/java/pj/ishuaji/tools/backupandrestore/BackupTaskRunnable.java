/*
 * Runs three import phases one after another; ElapsedTimeFormatter.start runs it on a new thread.
 * Contacts from ContactFileRepository are saved through AndroidContactSource, call logs from
 * CallLogFileRepository through CallLogProvider, and messages from SmsFileStore through
 * SmsProvider. Each phase gets its own progress listener and start time, and sends its finish
 * message to a different MessageSink method. After the last phase a flag is created and the summed
 * time is reported. An exception inside the try stops all later phases.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;
import android.database.sqlite.SQLiteException;
import framework.data.calllog.CallLogProvider;
import framework.data.calllog.CallLogFileRepository;
import framework.contact.model.AndroidContactSource;
import framework.contact.model.ContactFileRepository;
import framework.sms.SmsFileStore;
import framework.sms.SmsProvider;
import pj.ishuaji.flash.install.FlashUtils;

import java.io.FileNotFoundException;
import java.util.List;

final class BackupTaskRunnable implements Runnable {
    final ElapsedTimeFormatter formatter;
    private final MessageSink callback;

    BackupTaskRunnable(ElapsedTimeFormatter elapsedTimeFormatter, MessageSink messageSink) {
        this.formatter = elapsedTimeFormatter;
        this.callback = messageSink;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only the SMS phase uses this named floor; the earlier phases repeat the literal 1000.
        long minimumMillis = 1000L;
        try {
            long contactsStart = System.currentTimeMillis();
            List contacts = ContactFileRepository.getInstance().loadContacts();
            AndroidContactSource.getInstance().saveContacts(this.formatter.activity, contacts, new BackupProgressListenerOne(this, contactsStart, this.callback));
            Activity activity = this.formatter.activity;
            // Reports the phase's elapsed time through string resource 2131231477, formatted with
            // formatDuration.
            this.callback.log(activity.getString(2131231477, new Object[]{ElapsedTimeFormatter.formatDuration(System.currentTimeMillis() - contactsStart)}));
            // Each phase counts as at least 1000 ms toward the total, so the summed duration is
            // never under 3000 ms.
            long contactsTime = System.currentTimeMillis() - contactsStart < 1000L ? 1000L
                    : System.currentTimeMillis() - contactsStart;
            long callLogsStart = System.currentTimeMillis();
            List callLogs = CallLogFileRepository.getInstance().loadCallLogs();
            CallLogProvider.getInstance().saveCallLogs(this.formatter.activity, callLogs, new BackupProgressListenerTwo(this, callLogsStart, this.callback));
            activity = this.formatter.activity;
            this.callback.warn(activity.getString(2131231477, new Object[]{ElapsedTimeFormatter.formatDuration(System.currentTimeMillis() - callLogsStart)}));
            long callLogsTime = System.currentTimeMillis() - callLogsStart < 1000L ? 1000L
                    : System.currentTimeMillis() - callLogsStart;
            long smsStart = System.currentTimeMillis();
            List messages = SmsFileStore.getInstance().readSms();
            SmsProvider.getInstance().importSms(this.formatter.activity, messages, new BackupProgressListenerThree(this, smsStart, this.callback));
            activity = this.formatter.activity;
            this.callback.error(activity.getString(2131231477, new Object[]{ElapsedTimeFormatter.formatDuration(System.currentTimeMillis() - smsStart)}));
            // The flag is created only after all three phases have finished without an exception.
            FlashUtils.createPrivateFlag();
            long smsTime = System.currentTimeMillis() - smsStart >= 1000L
                    ? System.currentTimeMillis() - smsStart : minimumMillis;
            activity = this.formatter.activity;
            // Example: phases of 400, 2500 and 800 ms count as 1000, 2500 and 1000, so
            // formatDuration gets 4500 and shows 4 whole seconds.
            this.callback.debug(activity.getString(2131231480, new Object[]{ElapsedTimeFormatter.formatDuration(smsTime + (callLogsTime + contactsTime))}));
        } catch (SQLiteException e) {
            this.callback.clear();
        } catch (FileNotFoundException e) {
            this.callback.flush();
        }
    }
}
