package framework.install;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 一个应用的信息，应用列表的一行。
 * */
public final class AppEntry {
	public String packageName;
	public String label;
	public String name;
	public String versionName;
	public Drawable icon;
	public long size;
	public String date;
	public String path;
	public String fileName;
	public String primarySource;
	public String secondarySource;
	public String dataApkPath;
	public String sdApkPath;
	public boolean onSdCard;
	public boolean systemApp;
	public boolean movable;
	public boolean selected = true;
	public boolean keep;

	/**
	 * @return 没有ApplicationInfo时返回null
	 * */
	public static AppEntry fromPackageInfo(Context context, PackageInfo pi) {
		final ApplicationInfo ai = pi.applicationInfo;
		if (ai == null) {
			return null;
		}
		final PackageManager pm = context.getPackageManager();
		final AppEntry entry = new AppEntry();
		entry.packageName = pi.packageName;
		entry.label = String.valueOf(ai.loadLabel(pm));
		entry.name = entry.label;
		entry.versionName = pi.versionName;
		entry.icon = ai.loadIcon(pm);
		entry.path = ai.sourceDir;
		if (ai.sourceDir != null) {
			final File apk = new File(ai.sourceDir);
			entry.size = apk.length();
			entry.fileName = apk.getName();
		}
		entry.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(pi.lastUpdateTime));
		entry.primarySource = ai.sourceDir;
		entry.secondarySource = ai.publicSourceDir;
		// AppInstaller reads these as the move an app can make: onSdCard and sdApkPath for an app in
		// phone memory that goes to the SD card, dataApkPath for an app on the SD card that goes into the phone
		entry.onSdCard = (ai.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == 0;
		// 装在手机内存（系统）里的应用
		entry.systemApp = entry.onSdCard;
		if (entry.onSdCard) {
			entry.sdApkPath = ai.sourceDir;
		} else {
			entry.dataApkPath = ai.sourceDir;
		}
		entry.movable = (ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && entry.onSdCard
				&& (pi.installLocation == PackageInfo.INSTALL_LOCATION_AUTO
				|| pi.installLocation == PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL);
		return entry;
	}
}
