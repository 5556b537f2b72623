package co.jaldera.framework.utils.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

/**
 * Network and SD card state.
 */
public final class DeviceState {
	private final Context context;

	private DeviceState(Context context) {
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	public static DeviceState getInstance(Context context) {
		return new DeviceState(context);
	}

	public static DeviceState from(Context context) {
		return getInstance(context);
	}

	public final boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) return false;
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public final boolean isAvailable() {
		return isNetworkAvailable();
	}

	public final boolean isSdCardMounted() {
		return hasSdCard();
	}

	public final boolean isSdCardAvailable() {
		return hasSdCard();
	}

	public static boolean hasSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
