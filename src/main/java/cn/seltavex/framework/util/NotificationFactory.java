package cn.seltavex.framework.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts and status-bar notifications of the application. Toasts from other threads are posted to
 * the main thread.
 */
public final class NotificationFactory {
    private static final String CHANNEL = "default";
    private static NotificationFactory instance;

    private final Context context;
    private final NotificationManager manager;
    private final Handler handler;

    private NotificationFactory(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.handler = new Handler(Looper.getMainLooper());
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static NotificationFactory getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationFactory(context.getApplicationContext());
        }
        return instance;
    }

    public static NotificationFactory create(Context context) {
        return getInstance(context);
    }

    public final void show(int resId) {
        show(context.getString(resId));
    }

    public final void show(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public final void showToast(int resId) {
        show(resId);
    }

    public final void showToast(String text) {
        show(text);
    }

    /**
     * An ongoing notification with a title only, e.g. while an app installs.
     */
    public final void show(int id, String title) {
        Notification.Builder builder = builder(title, null, android.R.drawable.stat_sys_download);
        builder.setOngoing(true);
        manager.notify(id, builder.build());
    }

    public final void show(int id, String title, String text) {
        Notification.Builder builder = builder(title, text, android.R.drawable.stat_notify_more);
        builder.setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    public final void showNotification(int id, String title, String text) {
        show(id, title, text);
    }

    public final void show(int id, String title, String text, PendingIntent intent) {
        Notification.Builder builder = builder(title, text, android.R.drawable.stat_sys_download_done);
        builder.setContentIntent(intent).setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    /**
     * An ongoing progress notification, progress in percent.
     */
    public final void show(int id, String title, String text, int progress, PendingIntent intent) {
        Notification.Builder builder = builder(title, text, android.R.drawable.stat_sys_download);
        builder.setProgress(100, progress, false).setOngoing(true).setContentIntent(intent);
        manager.notify(id, builder.build());
    }

    public final void show(int id, String title, String text, int icon, PendingIntent intent,
            boolean autoCancel) {
        Notification.Builder builder = builder(title, text, icon);
        builder.setContentIntent(intent).setAutoCancel(autoCancel);
        manager.notify(id, builder.build());
    }

    public final void show(int id, String title, String text, int icon, PendingIntent intent,
            boolean autoCancel, boolean ongoing) {
        Notification.Builder builder = builder(title, text, icon);
        builder.setContentIntent(intent).setAutoCancel(autoCancel).setOngoing(ongoing);
        manager.notify(id, builder.build());
    }

    public final void showNotification(int id, String title, String text, int icon,
            PendingIntent intent, boolean autoCancel) {
        show(id, title, text, icon, intent, autoCancel);
    }

    /**
     * A notification without an action, removed when touched.
     */
    public final void post(int id, String title, String text, int icon) {
        Notification.Builder builder = builder(title, text, icon);
        builder.setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    public final void cancel(int id) {
        manager.cancel(id);
    }

    public final void cancelAll() {
        manager.cancelAll();
    }

    private Notification.Builder builder(String title, String text, int icon) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(icon).setContentTitle(title).setWhen(System.currentTimeMillis());
        if (text != null) {
            builder.setContentText(text);
        }
        return builder;
    }
}
