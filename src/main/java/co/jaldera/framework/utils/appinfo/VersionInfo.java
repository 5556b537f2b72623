package co.jaldera.framework.utils.appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Version of the running application.
 */
public final class VersionInfo {
	private final String versionName;

	private VersionInfo(String versionName) {
		this.versionName = versionName;
	}

	public static VersionInfo get(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return new VersionInfo(info.versionName == null ? "" : info.versionName);
		} catch (Exception ex) {
			return new VersionInfo("");
		}
	}

	public final String getVersionName() {
		return versionName;
	}
}
