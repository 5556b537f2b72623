/*
 * Pulls push messages on a repeating alarm and turns them into notifications. scheduleAlarm
 * registers a wake-up broadcast for the pj.ishuaji.pushMessage action, which fires first after
 * half an hour and then every three hours. onReceive answers that action by starting a
 * PullMessageRequest with the last stored push id. The result comes back through
 * PushResultCallback, which posts it to this receiver's handler. PushMessageRunnable then calls
 * isPackageInstalled and buildIntent, and both of these read the context that onReceive saved.
 */
package pj.ishuaji.pushMessage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import pj.ishuaji.request.PullMessageRequest;

public class AlarmPushMessageReceiver extends
        BroadcastReceiver {

    /**
     * Saved in onReceive and used later by buildIntent and isPackageInstalled, so those methods
     * must run only after a matching broadcast has been received.
     */
    private Context context;
    /**
     * Bound to the looper of the thread that constructs the receiver, so posted results run on
     * that thread.
     */
    Handler handler = new Handler();
    private final String PREFS_NAME = "PushSharedPreFerencesName";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored; this string matches the action that scheduleAlarm broadcasts.
        if ("pj.ishuaji.pushMessage".equals(intent.getAction())) {
            this.context = context;
            PullMessageRequest request = new PullMessageRequest(context, getLastPushId(context));
            request.fetchAsync(new PushResultCallback(this, context));
        }
    }

    public AlarmPushMessageReceiver() {
    }

    /**
     * With a non-blank class name, the intent targets that exact component; otherwise the package
     * manager's launch intent is used, which may be null. Any exception returns null.
     */
    final Intent buildIntent(final String pkg, final String classname) {
        Intent intent = null;
        try {
            intent = new Intent();
            if (classname != null && !"".equals(classname.trim())) {
                intent.setComponent(new ComponentName(pkg, classname));
            } else {
                PackageManager packageManager = context.getPackageManager();
                intent = packageManager.getLaunchIntentForPackage(pkg);
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
            intent = null;
        }
        return intent;
    }

    /**
     * 启动定时器
     */
    public static void scheduleAlarm(Context context) {
        // Must match the action that onReceive checks.
        String ALARM_ACTION = "pj.ishuaji.pushMessage";
        int firstTime = 1800000;//半个小时后启动
        int secondTime = 10800000;// 3小时
        long systemTime = System.currentTimeMillis();
        long triggerAtTime = systemTime + firstTime;

        Intent i = new Intent(ALARM_ACTION);
        // Repeated calls build an equal intent with the same request code and so resolve to the
        // same PendingIntent, and setRepeating then replaces the earlier alarm instead of adding a
        // second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i,
                Intent.FLAG_ACTIVITY_NEW_TASK);
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts in wall-clock time and wakes the device when the alarm fires.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime,
                secondTime, pendingIntent);
    }

    /**
     * Returns false when the package is not found; the NameNotFoundException is printed and not
     * rethrown.
     */
    boolean isPackageInstalled(final String pkg) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo != null;
    }


    /**
     * Reads the last handled push id from the preferences file that PushMessageRunnable writes,
     * and returns 0 when no id is stored.
     */
    static int getLastPushId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PushSharedPreFerencesName", 0);
        return sharedPreferences != null ? sharedPreferences.getInt("id", 0) : 0;
    }
}
