package co.jaldera.framework.utils.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Identity of the device and of the installed application.
 */
public final class DeviceInfo {
	private final String 				mac;
	private final String 				imsi;
	private final int 					versionCode;

	private DeviceInfo(String mac, String imsi, int versionCode) {
		this.mac = mac;
		this.imsi = imsi;
		this.versionCode = versionCode;
	}

	public static DeviceInfo from(Context context) {
		String mac = null;
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
			if (info != null) mac = info.getMacAddress();
		} catch (Exception ex) {
		}
		String imsi = null;
		try {
			TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephony != null) imsi = telephony.getSubscriberId();
		} catch (Exception ex) {
		}
		int versionCode = 0;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (Exception ex) {
		}
		// 没有WIFI时MAC为空
		return new DeviceInfo(mac == null ? "" : mac, imsi == null ? "" : imsi, versionCode);
	}

	public static String getDeviceName() {
		return Build.MODEL;
	}

	public final String getMac() {
		return mac;
	}

	public final String getImsi() {
		return imsi;
	}

	public final int getVersionCode() {
		return versionCode;
	}
}
