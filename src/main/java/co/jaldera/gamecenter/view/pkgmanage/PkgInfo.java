package co.jaldera.gamecenter.view.pkgmanage;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;

import co.jaldera.gamecenter.GameCenterApp;

import java.io.File;

/**
 * An apk file found on the storage: the app it holds and where it lies.
 */
final class PkgInfo
{
	final String path;
	final String packageName;
	final String name;
	final String versionName;
	final String detail;
	final long size;
	final Drawable icon;

	private PkgInfo(String path, String packageName, String name, String versionName, String detail, long size,
			Drawable icon)
	{
		this.path = path;
		this.packageName = packageName;
		this.name = name;
		this.versionName = versionName;
		this.detail = detail;
		this.size = size;
		this.icon = icon;
	}

	/**
	 * Null when the file holds no readable package.
	 */
	static PkgInfo parse(PackageManager pm, String path)
	{
		PackageInfo info = pm.getPackageArchiveInfo(path, 0);
		if (info == null || info.applicationInfo == null)
			return null;
		ApplicationInfo app = info.applicationInfo;
		app.sourceDir = path;
		app.publicSourceDir = path;
		CharSequence label = app.loadLabel(pm);
		long size = new File(path).length();
		return new PkgInfo(path, info.packageName, label != null ? label.toString() : info.packageName,
				info.versionName, Formatter.formatFileSize(GameCenterApp.instance, size), size, app.loadIcon(pm));
	}
}
