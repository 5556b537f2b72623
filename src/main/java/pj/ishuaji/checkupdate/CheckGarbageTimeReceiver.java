/*
 * Decides whether to remind the user to clean garbage, and keeps the reminder schedule alive. A
 * broadcast with the check action compares now with the last stored clean time. Once seven days or
 * more have passed, it posts a notification that opens the cleaning activity and stores now as the
 * new time. Any other broadcast starts CheckGarbageTimeService, which arms the daily alarm that
 * sends the check action back here.
 */
package pj.ishuaji.checkupdate;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.seltavex.framework.util.NotificationFactory;

import pj.ishuaji.R;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.tools.cleanGarbage.ActNewCleanGarbage;

/**
 * 上次清理垃圾时间检测 Receiver
 *
 */
public final class CheckGarbageTimeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, final Intent intent) {

        String action = intent.getAction();

        if (action.equalsIgnoreCase("PJ.ISHUAJI.CMD.CHECK_LAST_CLEAN_GARBAGE_TIME")) {
            long lastCleanGarbageTime = SharedPrefsSettings.getInstance(context).getLastCleanGarbageTime();

            // Despite its name, this value is the time elapsed since the last stored clean, in
            // milliseconds.
            long nextCleanGarbageTime = System.currentTimeMillis() - lastCleanGarbageTime;

            // Seven days is 604,800,000 ms, which still fits in an int. For example, a clean
            // stored eight days ago passes this test and one stored six days ago does not.
            if (nextCleanGarbageTime >= 7 * 24 * 60 * 60 * 1000) {
                String notificationTitle = context.getString(R.string.clean_garbage_alarm_title);
                String notificationContent = context.getString(R.string.clean_garbage_alarm_content);
                Intent i = new Intent();
                i.setClass(context, ActNewCleanGarbage.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With FLAG_UPDATE_CURRENT and a fixed request code, a later reminder updates the
                // existing activity pending intent instead of creating another.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, CmdCodes.cleanGarbageCode, i,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                // After the notification is shown, the stored time is reset to now, so the next
                // reminder waits another full seven days whether or not the user cleans.
                NotificationFactory.getInstance(context).showNotification(CmdCodes.cleanGarbageCode, notificationTitle,
                        notificationContent, R.drawable.icon, pendingIntent, true);

                // 记录本次推送时间
                SharedPrefsSettings.getInstance(context).setLastCleanGarbageTime(System.currentTimeMillis());
            }

        } else {
            // Any other action only starts the service, whose onCreate arms the alarm. If the
            // service is already running, onCreate is not called again.
            Intent i = new Intent(context, CheckGarbageTimeService.class);
            context.startService(i);
        }

    }
}
