/*
 * Operations for listing user-installed apps, installing APKs through the system installer or a
 * root shell, and moving apps between data storage and the SD card with listener or callback
 * reporting. It also builds launch and install intents and releases held resources; AppInstaller
 * implements it.
 */
package framework.install;

import android.app.PendingIntent;
import android.content.Intent;

import java.util.List;

import cn.seltavex.framework.callback.ResultCallback;
import pj.ishuaji.softmove.MoveCallback;

public interface AppManager {

	void launchApkInstaller(String filePath);

	List listInstalledApps();

	void installApp(PendingInstall pendingInstall);

	void installAsync(String apkPath, ResultCallback callback);

	void installFromPath(String path, String packageName);
	
	/**
	 * 提供批量转移应用到Data区域
	 * 
	 * @param appList
	 * @param listener
	 */
	void moveAppsToDataBatch(List appList,
			InstallListener listener);

	/**
	 * 提供批量转移应用到SDCard区域
	 * 
	 * @param appList
	 * @param listener
	 */
	void moveAppsToSdCardBatch(List appList,
			MoveListener listener);

	/**
	 * 转移APP到data区域带进度改变
	 * @param appList
	 * @param callback
	 */
	void moveAppToDataWithProgress(List appList,
			MoveCallback callback);

	PendingIntent createViewApkPendingIntent(String path);

	void release();

	PendingIntent getLaunchPendingIntent(String packageName);

	Intent getLaunchIntent(String packageName);

	boolean isPackageInstalled(String packageName);
}
