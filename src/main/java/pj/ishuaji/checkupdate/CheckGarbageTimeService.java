/*
 * Arms a repeating real-time alarm that sends the check action to CheckGarbageTimeReceiver once a
 * day. Scheduling happens when the service is created, and again whenever it is started with the
 * check action. Each time, the old alarm is cancelled first. The first trigger falls one day after
 * the last stored clean time, or ten minutes from now if that day has already passed.
 */
package pj.ishuaji.checkupdate;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import pj.ishuaji.core.SharedPrefsSettings;

/**
 * 上次清理垃圾时间检测 Service
 *
 */
public final class CheckGarbageTimeService extends Service {

    @Override
    public final IBinder onBind(final Intent intent) {
        // Binding is not supported; the service is only ever started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        scheduleCleanCheck();
    }

    /**
     * The intent is rebuilt each time with the same class, action and request code, so the
     * PendingIntent matches the earlier one and cancel removes the previously armed alarm.
     */
    private void scheduleCleanCheck() {
        Intent i = new Intent();
        i.setClass(this, CheckGarbageTimeReceiver.class);
        i.setAction("PJ.ISHUAJI.CMD.CHECK_LAST_CLEAN_GARBAGE_TIME");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, CmdCodes.cleanGarbageCode, i,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);

        long lastCleanGarbageTime = SharedPrefsSettings.getInstance(this).getLastCleanGarbageTime();

        long nextCleanGarbageTime = System.currentTimeMillis() - lastCleanGarbageTime;

        // 一天检查一次
        long oneDay = 24 * 60 * 60 * 1000;
        // Example: a clean 5 hours ago gives a first trigger 19 hours from now, exactly 24 hours
        // after that clean. A stored time in the future makes the elapsed value negative and
        // pushes the first trigger more than a day out.
        if (nextCleanGarbageTime < oneDay) {
            // RTC does not wake the device; a trigger that falls while the device sleeps is
            // delivered at the next wake.
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + oneDay - nextCleanGarbageTime,
                    oneDay, pendingIntent);
        } else {
            // A day or more has already passed since the last clean, so the first check runs in
            // ten minutes and then daily.
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + (10 * 60 * 1000), oneDay,
                    pendingIntent);
        }
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (intent != null) {
            String action = intent.getAction();
            // Only the check action reschedules; the intent is null when the system restarts the
            // service.
            if (action != null && action.equalsIgnoreCase("PJ.ISHUAJI.CMD.CHECK_LAST_CLEAN_GARBAGE_TIME")) {
                scheduleCleanCheck();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
