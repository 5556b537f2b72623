/*
 * Holds a context, a new Notification and the system NotificationManager so that callers can
 * cancel a notification by its integer id. Nothing in this class sets the download field.
 */
package co.jaldera.gamecenter.view.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import co.jaldera.framework.utils.download.DownloadInfo;

public final class DownloadNotification {
	public DownloadInfo download;

	public Context context;
	public Notification notification;
	public NotificationManager notificationManager;

	public DownloadNotification(Context context) {
		this.context = context;

		notification = new Notification();
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Does nothing when getSystemService returned null.
	 */
	public final void cancelNotification(int tag) {
		if (notificationManager != null) {
			notificationManager.cancel(tag);
		}
	}
}
