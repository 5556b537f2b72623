package co.jaldera.framework.utils.notification;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
	public final Context context;

	private NotificationHelper(Context context) {
		this.context = context;
	}

	public static NotificationHelper get(Context context) {
		return new NotificationHelper(context);
	}

	public final void cancel(int id) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (manager != null) manager.cancel(id);
	}
}
