/*
 * Download listener that turns download events into notification updates and, on completion, can
 * install the APK. Most events start a new thread running NotificationUpdateTask for the item;
 * cancel and error remove the item's notification instead. On completion with auto-install on, a
 * package not yet installed goes through the root shell when silent install is enabled and root
 * was granted, and through the normal installer otherwise. The notification is then cancelled.
 * register and unregister initialise DownloadManager and attach or detach this listener.
 */
package co.jaldera.gamecenter;

import android.text.TextUtils;

import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadListener;
import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.framework.utils.notification.NotificationHelper;
import co.jaldera.framework.utils.root.RootShell;
import co.jaldera.framework.utils.root.ShellScript;
import co.jaldera.gamecenter.utils.config.ConfigPrefs;
import co.jaldera.gamecenter.view.notify.DownloadNotification;

import java.io.File;

final class DownloadObserver implements DownloadListener {
	private final ConfigPrefs 				settings = ConfigPrefs.getInstance();
	private final NotificationHelper 		notifier = NotificationHelper.get(GameCenterApp.instance);
	
	private void runInBackground(DownloadInfo downloadInfo) {
		new Thread(new NotificationUpdateTask(this, downloadInfo)).start();
	}
	
	// 为shell参数加单引号并转义
	private static String shellQuote(String text) {
		// Wraps the text in single quotes and turns each embedded quote into '\'' (close, escaped
		// quote, reopen), so a'b becomes 'a'\''b' and the shell sees one literal argument.
		return "'" + text.replace("'", "'\\''") + "'";
	}
	
	final void register() {
		DownloadManager.init(GameCenterApp.instance);
		DownloadManager.addListener(this);
	}

	@Override
	public final void onPause(DownloadInfo downloadInfo) {
		runInBackground(downloadInfo);
	}

	@Override
	public final void onDownloadStart(DownloadInfo downloadInfo, long currentSize, long totalSize, int state, String fileName, String mimeType) {
		runInBackground(downloadInfo);
	}

	final void unregister() {
		DownloadManager.init(GameCenterApp.instance);
		DownloadManager.removeListener(this);
	}

	@Override
	public final void onCancel(DownloadInfo downloadInfo) {
		notifier.cancel((int) downloadInfo.getId());
	}

	@Override
	public final void onDownloadComplete(DownloadInfo downloadInfo) {
		// 自动安装
		if(settings.isAutoInstall()) {
			// 如果已经安装，不处理
			if(!AppUtils.isInstalled(GameCenterApp.instance, downloadInfo.getPackageName())) {
				// 静默安装 OR 普通安装
				if(settings.isSilentInstall() && RootShell.isRooted()) {
					final GameCenterApp context = GameCenterApp.instance;
					if (downloadInfo != null) {
						// Announces the install through the manager's listener before the shell
						// runs.
						DownloadManager.getInstance().getListener().onInstalling(downloadInfo);
						final String packageName = downloadInfo.getPackageName();
						final String path = downloadInfo.getPath();
						boolean success = false;
						if (RootShell.isRooted()) {
							ShellScript script = new ShellScript();
							// 安装完成后输出的标记
							String doneMessage = String.format("gamecenter:package %s install complete", packageName);
							// The script stays empty unless the APK file exists and the package is
							// still not installed; in that case nothing runs and success stays
							// false.
							if (context != null && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(path)
									&& new File(path).exists() && !AppUtils.isInstalled(context, packageName)) {
								script.buffer.append(String.format("pm install %s\n", shellQuote(path)));
								if (!TextUtils.isEmpty(doneMessage)) {
									script.buffer.append(String.format("echo %s\n", shellQuote(doneMessage)));
								}
							}
							if (script.buffer.length() > 0) {
								RootShell.execute(script.buffer.toString());
								// 等待安装完成的标记
								String line;
								// Blocks this callback's thread reading shell output until the
								// marker appears; a null from readLine (closed or failed stream)
								// ends the loop with success still false.
								while ((line = RootShell.readLine()) != null) {
									if (line.contains(doneMessage)) {
										// The marker only shows that pm finished; success is
										// confirmed by asking the package manager.
										success = AppUtils.isInstalled(context, packageName);
										break;
									}
								}
							}
						}
						// On success the item is reported through onFinished; otherwise it is
						// reported through onInstalled.
						if (success) DownloadManager.getInstance().getListener().onFinished(downloadInfo);
						else DownloadManager.getInstance().getListener().onInstalled(downloadInfo);
					}
				}else
					AppUtils.installApk(GameCenterApp.instance, downloadInfo.getPath());
			}
			// 隐藏通知栏
			try {
				// Errors while cancelling are swallowed so completion handling does not throw
				// here.
				new DownloadNotification(GameCenterApp.instance).cancelNotification((int) downloadInfo.getId());
			}catch (Exception ex) {
			}
		}else {
			// Without auto-install, the completed item's notification is refreshed instead.
			runInBackground(downloadInfo);
		}
	}

	@Override
	public final void onWaiting(DownloadInfo downloadInfo) {
		runInBackground(downloadInfo);
	}

	@Override
	public final void onError(DownloadInfo downloadInfo) {
		notifier.cancel((int) downloadInfo.getId());
	}

	@Override
	public final void onInstalling(DownloadInfo downloadInfo) {
		runInBackground(downloadInfo);
	}

	@Override
	public final void onInstalled(DownloadInfo downloadInfo) {
		runInBackground(downloadInfo);
	}

	@Override
	public final void onFinished(DownloadInfo downloadInfo) {
		runInBackground(downloadInfo);
	}
}
