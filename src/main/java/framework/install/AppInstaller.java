/*
 * Installs APKs and moves installed apps between internal data storage and the SD card. It works
 * either through the system installer screen or by writing pm, busybox and toolbox commands to a
 * shared root shell. A single instance, created by getInstance and cleared by release, registers a
 * receiver for package added and replaced broadcasts. installWithShell records each root install
 * in pendingInstalls so that receiver and a timeout task can report its outcome by broadcast. The
 * move methods check storage and root, then run a command sequence per app and block on shell
 * output until an echoed marker line appears.
 */
package framework.install;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.callback.ResultCallback;
import cn.seltavex.framework.util.FrameworkConfig;
import framework.shell.RootShell;
import framework.shell.ShellSession;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.softmove.MoveCallback;

/**
 * 安装器
 * 
 */
public final class AppInstaller implements AppManager {

	/**
	 * Set by the first installApp call. The fast-install setting and the root check are read only
	 * then, so later changes to the setting have no effect for the life of the process, even
	 * across release and a new instance.
	 */
	private static boolean initialized = false;
	/**
	 * Cached result of the root check; meaningful only once initialized is true.
	 */
	private static boolean rootAvailable = false;

	@Override
	public final List listInstalledApps() {
		// Keeps packages that have application info, lack FLAG_SYSTEM and whose AppEntry reports a
		// positive size; a null entry or a size of 0 is dropped.
		List entryList = new LinkedList();
		PackageManager pm = app.getPackageManager();
		for (PackageInfo pi : pm.getInstalledPackages(0)) {
			if (pi.applicationInfo == null
					|| (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
				continue;

			AppEntry item = AppEntry.fromPackageInfo(app, pi);
			if (item != null && item.size > 0L)
				entryList.add(item);
		}
		return entryList;
	}

	/**
	 * Private, reached through getInstance. Keeps the application context as app, cast to
	 * SoftApplication so the application must be of that type, and keeps the given context
	 * separately for isPackageInstalled and PackageInstallTask.
	 */
	private AppInstaller(Context context) {
		this.app = (SoftApplication) context.getApplicationContext();
		this.context = context;

		packageReceiver = new PackageChangeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
		// Package broadcasts carry a package: data URI, so without this scheme the filter would
		// match none of them.
		filter.addDataScheme("package");
		app.registerReceiver(packageReceiver, filter);
	}

	/**
	 * Uses the root-shell install when fast install mode was on and the device was rooted at the
	 * first call; otherwise opens the system installer for item.apkPath.
	 */
	@Override
	public final void installApp(PendingInstall item) {
		boolean enabled = SharedPrefsSettings.getInstance(app)
				.isFastInstallMode();

		SoftApplication application = app;

		if (!initialized) {
			if (enabled) {
				RootShell.getInstance(application);
				rootAvailable = RootShell.isRooted();
			} else
				rootAvailable = false;
			initialized = true;
		}

		if (rootAvailable)
			installWithShell(application.getApplicationContext(), item);
		else
			promptInstallApk(application, item.apkPath);
	}

	@Override
	public final void launchApkInstaller(String filePath) {
		promptInstallApk(app, filePath);
	}

	private synchronized void promptInstallApk(Context context, String filePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(new StringBuilder("file://")
				.append(filePath).toString()),
				"application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_NO_ANIMATION);
		context.startActivity(intent);
	}

	@Override
	public final void installAsync(String apkPath, ResultCallback callback) {
		// Starts a new thread on each call; the callback is invoked from that thread, not the
		// caller's.
		new Thread(new PackageInstallTask(this, apkPath, callback)).start();
	}

	@Override
	public final void installFromPath(String apkPath, String packageName) {
		String apkFileName = (new StringBuilder(packageName)).append(".apk")
				.toString();

		String apkDataFileName = new StringBuilder("/data/app/")
				.append(apkFileName).toString();
		ShellSession shell = RootShell.getInstance(app);

		try {
			// uninstall -k removes the package but keeps its data and cache directories, so the
			// reinstall below keeps user data.
			shell.write((new StringBuilder("pm uninstall -k "))
					.append(shellQuote(packageName)).append("\n")
					.toString());
			shell.write((new StringBuilder("busybox cp ")).append(shellQuote(apkPath))
					.append(" ").append(shellQuote(apkDataFileName))
					.append("\n").toString());
			// Ownership 1000.1000 and mode 644 are set with both busybox and toolbox, so each step
			// takes effect with whichever tool the device provides.
			shell.write((new StringBuilder("busybox chown 1000.1000 "))
					.append(shellQuote(apkDataFileName)).append("\n")
					.toString());
			shell.write((new StringBuilder("toolbox chown 1000.1000 "))
					.append(shellQuote(apkDataFileName)).append("\n")
					.toString());
			shell.write((new StringBuilder("busybox chmod 644 "))
					.append(shellQuote(apkDataFileName)).append("\n")
					.toString());
			shell.write((new StringBuilder("toolbox chmod 644 "))
					.append(shellQuote(apkDataFileName)).append("\n")
					.toString());
			// pm install is given a name relative to /data/app, so this cd must come first.
			shell.write("cd /data/app/\n");
			shell.write((new StringBuilder("pm install "))
					.append(shellQuote(apkFileName)).append("\n")
					.toString());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks, in order, that external storage is mounted, the list is non-empty, the device is
	 * rooted and data storage has room. The first check that fails is reported through
	 * listener.onError and nothing more happens; otherwise each entry is moved back into /data/app
	 * one at a time.
	 */
	@Override
	public final void moveAppsToDataBatch(List appList, InstallListener listener) {
		ShellSession shell = RootShell.getInstance(app);

		if (!Environment.getExternalStorageState().equalsIgnoreCase(
				"mounted")) {
			listener.onError(InstallError.NoStorage);
		} else if (appList != null && appList.size() > 0) {
			final boolean rooted = RootShell.isRooted();
			if (rooted) {
				FrameworkConfig.init(app);
				long availableBytes = FrameworkConfig.getDataAvailableSize();
				long appSize = 0L;
				for (Object obj : appList)
					appSize += ((AppEntry) obj).size;
				boolean flag = false;
				// Requires 20% headroom over the summed sizes, e.g. 100 MB of apps needs 120 MB
				// free; the cast drops any fraction.
				long threshold = (long) (appSize * 1.2);
				if (availableBytes < threshold) {
					InstallError fwError = InstallError.NoStorage;
					Object args[] = new Object[2];
					args[0] = Long.valueOf(threshold);
					args[1] = Long.valueOf(availableBytes);
					listener.onError(fwError);
				} else {
					flag = true;
				}
				if (flag) {
					try {
						int listSize = appList.size();
						for (int i = 0; i < listSize; ++i) {
							String tmpFileName;
							String dataApkName;
							String tmpDataPath;
							AppEntry appEntry = (AppEntry) appList.get(i);

							// Progress is 1-based, e.g. the third of five entries reports 3 and 5,
							// and is sent before the skip check.
							listener.onProgress(appEntry, i + 1, listSize);

							// Each entry is registered as pending with the application before any
							// command runs, skipped entries included.
							app.addPendingPackage(appEntry.packageName);

							// Entries already on the SD card, or without a data APK path, are
							// skipped but still counted in onCount.
							if (appEntry.onSdCard || appEntry.dataApkPath == null)
								continue;

							// The temporary name <packageName>.apk.tmp is used in both
							// /data/local/tmp and /data/app, e.g. com.x gives
							// /data/app/com.x.apk.tmp.
							tmpFileName = new StringBuilder(appEntry.packageName).append(".apk.tmp").toString();
							dataApkName = new StringBuilder("/data/app/").append(tmpFileName).toString();
							tmpDataPath = new StringBuilder("/data/local/tmp/").append(tmpFileName).toString();

							shell.write("busybox mkdir -p /data/local/tmp\n");
							// The APK is copied out before the uninstall, since uninstalling
							// removes the installed APK at dataApkPath.
							shell.write((new StringBuilder("busybox cp ")).append(shellQuote(appEntry.dataApkPath)).append(" ")
									.append(shellQuote(tmpDataPath)).append("\n").toString());
							shell.write((new StringBuilder("pm uninstall -k "))
									.append(shellQuote(appEntry.packageName))
									.append("\n").toString());
							shell.write((new StringBuilder("busybox mv "))
									.append(shellQuote(tmpDataPath)).append(" ").append(shellQuote(dataApkName))
									.append("\n").toString());
							shell.write((new StringBuilder("busybox chown 1000.1000 "))
									.append(shellQuote(dataApkName))
									.append("\n").toString());
							shell.write((new StringBuilder("toolbox chown 1000.1000 "))
									.append(shellQuote(dataApkName))
									.append("\n").toString());
							shell.write((new StringBuilder("busybox chmod 644 "))
									.append(shellQuote(dataApkName))
									.append("\n").toString());
							shell.write((new StringBuilder("toolbox chmod 644 "))
									.append(shellQuote(dataApkName))
									.append("\n").toString());

							shell.write("cd /data/app/\n");
							shell.write((new StringBuilder("pm install "))
									.append(shellQuote(tmpFileName))
									.append("\n").toString());
							// Deletes the temporary file in /data/app, relative to the cd above,
							// once pm install has run.
							shell.write((new StringBuilder("busybox rm -r ./"))
									.append(shellQuote(tmpFileName))
									.append("\n").toString());
							shell.write((new StringBuilder("toolbox rm -r ./"))
									.append(shellQuote(tmpFileName))
									.append("\n").toString());
							// The marker is echoed last, so reading it back shows the shell has
							// run every earlier command for this entry.
							shell.write((new StringBuilder("busybox echo '"))
									.append("MoveApp2Data")
									.append(" Complete").append("'")
									.append("\n").toString());

							// 等待 shell 输出完成标记（跳过命令本身的回显）
							String output;
							do {
								output = shell.readLine();
								// A null line means the shell output ended; the wait stops without
								// error and the loop moves on to the next entry.
								if (output == null)
									break;
							} while (!output.contains(new StringBuilder("MoveApp2Data")
									.append(" Complete").toString()) || output.contains("echo"));
						}

						listener.onCount(appList.size());
					} catch (IOException ex) {
						// Any write or read failure ends the rest of the batch, and onCount is not
						// sent.
						listener.onError(InstallError.Unknown);
					}
				}
			} else {
				listener.onError(InstallError.Unroot);
			}

		} else {
			listener.onError(InstallError.Unknown);
		}
	}

	/**
	 * Same checks as moveAppsToDataBatch, but against SD card free space and with MoveError codes.
	 * Each entry is handed to moveAppToSdCard, and onFinished receives the list size when every
	 * entry succeeds.
	 */
	@Override
	public final void moveAppsToSdCardBatch(List appList,
			MoveListener listener) {
		ShellSession shell = RootShell.getInstance(app);

		if (!Environment.getExternalStorageState().equalsIgnoreCase(
				"mounted")) {
			listener.onError(MoveError.NoSDCard);
		} else if (appList != null && appList.size() > 0) {
			final boolean rooted = RootShell.isRooted();
			if (rooted) {
				FrameworkConfig.init(app);
				long availableBytes = FrameworkConfig.getSdCardAvailableSize();
				long appSize = 0L;
				for (Object obj : appList)
					appSize += ((AppEntry) obj).size;

				boolean flag = false;
				long threshold = (long) (appSize * 1.2);
				if (availableBytes < threshold) {
					MoveError fwError = MoveError.NoStorage;
					Object args[] = new Object[2];
					args[0] = Long.valueOf(threshold);
					args[1] = Long.valueOf(availableBytes);
					listener.onError(fwError);
				} else {
					flag = true;
				}
				if (flag) {
					try {
						int listSize = appList.size();
						for (int i = 0; i < listSize; ++i) {
							AppEntry appEntry = (AppEntry) appList.get(i);

							listener.onProgress(appEntry, i + 1, listSize);

							// The first app that fails stops the batch: later apps are not moved
							// and onFinished is not called.
							if (!moveAppToSdCard(appEntry, shell)) {
								listener.onError(MoveError.Unsupport);
								return;
							}
						}

						listener.onFinished(appList.size());
					} catch (IOException ex) {
						listener.onError(MoveError.Unknown);
					}
				}
			} else {
				listener.onError(MoveError.Unroot);
			}

		} else {
			listener.onError(MoveError.Unknown);
		}
	}

	/**
	 * Reinstalls an entry marked onSdCard from its sdApkPath with pm install -s, then checks
	 * /mnt/asec. It returns false only when that check fails, after reinstalling the copy without
	 * -s. Entries not on the SD card, or without an sdApkPath, get no commands and return true.
	 */
	private boolean moveAppToSdCard(AppEntry appEntry, ShellSession shell)
			throws IOException {
		boolean flag2 = true;

		// Every entry is registered as pending; only a confirmed placement under /mnt/asec removes
		// it here.
		app.addPendingPackage(appEntry.packageName);

		if (appEntry.onSdCard && appEntry.sdApkPath != null) {

			final String tmpFileName = (new StringBuilder(appEntry.packageName))
					.append(".apk.tmp").toString();
			final String tmpDataPath = new StringBuilder("/data/local/tmp/").append(
					tmpFileName).toString();
			final String dataApkPath = new StringBuilder("/data/app/").append(
					tmpFileName).toString();

			String finalApkPath = appEntry.sdApkPath;

			shell.write("busybox mkdir -p /data/local/tmp\n");
			shell.write((new StringBuilder("busybox cp ")).append(shellQuote(finalApkPath))
					.append(" ").append(shellQuote(tmpDataPath))
					.append("\n").toString());
			shell.write((new StringBuilder("pm uninstall -k "))
					.append(shellQuote(appEntry.packageName))
					.append("\n").toString());
			shell.write((new StringBuilder("busybox mv "))
					.append(shellQuote(tmpDataPath)).append(" ").append(shellQuote(dataApkPath))
					.append("\n").toString());
			shell.write((new StringBuilder("busybox chown 1000.1000 "))
					.append(shellQuote(dataApkPath)).append("\n")
					.toString());
			shell.write((new StringBuilder("toolbox chown 1000.1000 "))
					.append(shellQuote(dataApkPath)).append("\n")
					.toString());
			shell.write((new StringBuilder("busybox chmod 644 ")).append(
					shellQuote(dataApkPath)).append("\n").toString());
			shell.write((new StringBuilder("toolbox chmod 644 ")).append(
					shellQuote(dataApkPath)).append("\n").toString());

			shell.write("cd /data/app/\n");
			// The -s option asks pm to install the package on external storage.
			shell.write((new StringBuilder(
					"pm install -s ./")).append(
					shellQuote(tmpFileName)).append("\n").toString());
			shell.write((new StringBuilder("busybox echo '")).append(
					"MoveApp2SDCard").append(" Complete").append("'")
					.append("\n").toString());

			String output;
			do {
				output = shell.readLine();
				if (output == null)
					break;
			} while (!output.contains(new StringBuilder("MoveApp2SDCard")
					.append(" Complete").toString())
					|| output.contains("echo"));

			// The move counts as successful when /mnt/asec holds a file name that contains the
			// package name.
			if (isOnAsec(appEntry)) {
				app.removePendingPackage(appEntry.packageName);
			} else {
				// 未能装到 SD 卡时，重新安装回 data 区域
				shell.write((new StringBuilder(
						"pm install /data/app/"))
						.append(shellQuote(tmpFileName)).toString()
						+ "\n");
				flag2 = false;

				try {
					// Waits 3 s, swallowing any interruption, before the cleanup commands are
					// written.
					Thread.sleep(3000L);
				} catch (InterruptedException e) {
				}
			}

			// Cleanup runs on both outcomes and deletes the temporary APK in /data/app.
			shell.write((new StringBuilder("busybox rm -r "))
					.append(shellQuote(dataApkPath)).append("\n")
					.toString());
			shell.write((new StringBuilder("toolbox rm -r "))
					.append(shellQuote(dataApkPath)).append("\n")
					.toString());
		}

		return flag2;
	}

	/**
	 * Returns true when /mnt/asec exists and lists at least one name accepted by AsecFileFilter. A
	 * null listing, for example from an unreadable directory, counts as not found.
	 */
	private boolean isOnAsec(AppEntry appEntry) {
		boolean flag = false;
		File file = new File("/mnt/asec/");

		if (file.exists()) {
			File files[] = new File("/mnt/asec").listFiles(new AsecFileFilter(this, appEntry));

			if (files != null && files.length > 0)
				flag = true;

		}

		return flag;
	}

	/**
	 * Handles only the first list entry. Its onSdCard flag decides whether SD or data free space
	 * is checked, and the check needs 1.2 times its size, e.g. 50 MB needs 60 MB. An entry on the
	 * SD card goes through moveAppToSdCardWithProgress; any other entry with a dataApkPath is
	 * copied and reinstalled into /data/app. onCount receives that entry's size cast to int.
	 */
	@Override
	public final void moveAppToDataWithProgress(List appList,
			MoveCallback callback) {
		ShellSession shell = RootShell.getInstance(app);

		if (!Environment.getExternalStorageState().equalsIgnoreCase(
				"mounted")) {
			callback.onError(MoveError.NoSDCard);
		} else if (appList != null && appList.size() > 0) {
			final boolean rooted = RootShell.isRooted();
			if (rooted) {
				boolean flag = false;

				FrameworkConfig.init(app);

				long availableBytes = ((AppEntry) appList.get(0)).onSdCard
						? FrameworkConfig.getSdCardAvailableSize()
						: FrameworkConfig.getDataAvailableSize();
				long threshold = (long) (((AppEntry) appList
						.get(0)).size * 1.2);

				if (availableBytes < threshold) {
					MoveError fwError = MoveError.NoStorage;
					callback.onError(fwError);
				} else {
					flag = true;
				}
				if (flag) {
					try {
						AppEntry appEntry = (AppEntry) appList.get(0);
						// Progress starts at 0 before any command is written.
						callback.onProgress(0);

						if (!moveAppToSdCardWithProgress(appEntry, shell,
								callback)) {
							callback.onError(MoveError.Unsupport);
						} else {
							// Takes the shared shell again and re-reads the same first element
							// from the list.
							shell = RootShell.getInstance(app);
							appEntry = (AppEntry) appList.get(0);

							// An SD card entry was already handled above and fails this test, so
							// only data entries reach this block.
							if (!appEntry.onSdCard && appEntry.dataApkPath != null) {
								final String tmpFileName = (new StringBuilder(
										appEntry.packageName)).append(".apk.tmp")
										.toString();

								final String tmpDataPath = new StringBuilder(
										"/data/local/tmp/").append(
										tmpFileName).toString();
								final String dataApkPath = new StringBuilder(
										"/data/app/").append(tmpFileName)
										.toString();
								String finalDataPath = appEntry.dataApkPath;

								shell.write("busybox mkdir -p /data/local/tmp\n");
								shell.write((new StringBuilder("busybox cp "))
										.append(shellQuote(finalDataPath))
										.append(" ")
										.append(shellQuote(tmpDataPath))
										.append("\n")
										.toString());
								shell.write((new StringBuilder(
										"pm uninstall -k ")).append(
										shellQuote(appEntry.packageName)).append(
										"\n").toString());
								shell.write((new StringBuilder(
										"busybox mv "))
										.append(shellQuote(tmpDataPath))
										.append(" ")
										.append(shellQuote(dataApkPath))
										.append("\n")
										.toString());
								// The step echoes are written, but the loop below watches only for
								// the completion marker.
								shell.write((new StringBuilder(
										"busybox echo 'step1'"))
										.append("\n")
										.toString());
								shell.write((new StringBuilder(
										"busybox chown 1000.1000 "))
										.append(shellQuote(dataApkPath))
										.append("\n")
										.toString());
								shell.write((new StringBuilder(
										"toolbox chown 1000.1000 ")).append(
										shellQuote(dataApkPath)).append(
										"\n").toString());
								shell.write((new StringBuilder(
										"busybox chmod 644 ")).append(
										shellQuote(dataApkPath)).append(
										"\n").toString());
								shell.write((new StringBuilder(
										"toolbox chmod 644 ")).append(
										shellQuote(dataApkPath)).append(
										"\n").toString());
								shell.write("cd /data/app/\n");
								shell.write((new StringBuilder(
										"pm install "))
										.append(shellQuote(tmpFileName))
										.append("\n")
										.toString());
								shell.write((new StringBuilder(
										"busybox echo 'step2'"))
										.append("\n")
										.toString());
								shell.write((new StringBuilder(
										"busybox rm -r ./")).append(
										shellQuote(tmpFileName)).append(
										"\n").toString());
								shell.write((new StringBuilder(
										"toolbox rm -r ./")).append(
										shellQuote(tmpFileName)).append(
										"\n").toString());
								shell.write((new StringBuilder(
										"busybox echo 'step3'"))
										.append("\n")
										.toString());
								shell.write((new StringBuilder(
										"busybox echo '")).append(
										"MoveApp2Data")
										.append(" Complete").append("'")
										.append("\n")
										.toString());

								// Reads until the marker line without echo appears or the output
								// ends. On the marker it reports progress 0 again and stops.
								do {
									String output = shell.readLine();
									if (output == null)
										break;
									if (output
											.contains(new StringBuilder(
													"MoveApp2Data")
													.append(" Complete")
													.toString())
											&& !output.contains("echo")) {
										callback.onProgress(0);
										break;
									}
								} while (true);
							}
							callback
									.onCount((int) (((AppEntry) appList.get(0)).size));
						}
					} catch (IOException ex) {
						callback.onError(MoveError.Unknown);
					}
				}
			} else {
				callback.onError(MoveError.Unroot);
			}
		} else {
			callback.onError(MoveError.Unknown);
		}
	}

	/**
	 * Runs the same command sequence as moveAppToSdCard, with step1 to step8 echoes between the
	 * commands. The SD APK is copied twice, once before and once after the uninstall, and the
	 * package is not registered as pending here.
	 */
	private boolean moveAppToSdCardWithProgress(AppEntry appEntry,
			ShellSession shell, MoveCallback callback) throws IOException {
		boolean flag2 = true;

		if (appEntry.onSdCard && appEntry.sdApkPath != null) {
			final String tmpFileName = (new StringBuilder(appEntry.packageName))
					.append(".apk.tmp").toString();
			final String tmpDataPath = new StringBuilder(
					"/data/local/tmp/").append(tmpFileName)
					.toString();
			final String dataApkPath = new StringBuilder("/data/app/").append(
					tmpFileName).toString();
			String sdApkPath = appEntry.sdApkPath;

			shell.write("busybox mkdir -p /data/local/tmp\n");
			shell.write((new StringBuilder("busybox echo 'step1'"))
					.append("\n").toString());
			shell.write((new StringBuilder("busybox cp ")).append(shellQuote(sdApkPath))
					.append(" ").append(shellQuote(tmpDataPath))
					.append("\n").toString());
			shell.write((new StringBuilder("busybox echo 'step2'"))
					.append("\n").toString());
			shell.write((new StringBuilder("pm uninstall -k "))
					.append(shellQuote(appEntry.packageName))
					.append("\n").toString());
			shell.write((new StringBuilder("busybox echo 'step3'"))
					.append("\n").toString());
			shell.write((new StringBuilder("busybox cp ")).append(shellQuote(sdApkPath))
					.append(" ").append(shellQuote(tmpDataPath))
					.append("\n").toString());
			shell.write((new StringBuilder("busybox echo 'step4'"))
					.append("\n").toString());
			shell.write((new StringBuilder("busybox mv "))
					.append(shellQuote(tmpDataPath)).append(" ").append(shellQuote(dataApkPath))
					.append("\n").toString());
			shell.write((new StringBuilder("busybox echo 'step5'"))
					.append("\n").toString());
			shell.write((new StringBuilder("busybox chown 1000.1000 "))
					.append(shellQuote(dataApkPath)).append("\n")
					.toString());
			shell.write((new StringBuilder("toolbox chown 1000.1000 "))
					.append(shellQuote(dataApkPath)).append("\n")
					.toString());
			shell.write((new StringBuilder("busybox echo 'step6'"))
					.append("\n").toString());
			shell.write((new StringBuilder("busybox chmod 644 ")).append(
					shellQuote(dataApkPath)).append("\n").toString());
			shell.write((new StringBuilder("toolbox chmod 644 ")).append(
					shellQuote(dataApkPath)).append("\n").toString());
			shell.write((new StringBuilder("busybox echo 'step7'"))
					.append("\n").toString());

			shell.write("cd /data/app/\n");
			shell.write((new StringBuilder(
					"pm install -s ./")).append(
					shellQuote(tmpFileName)).append("\n").toString());
			shell.write((new StringBuilder("busybox echo 'step8'"))
					.append("\n").toString());
			shell.write((new StringBuilder("busybox echo '")).append(
					"MoveApp2SDCard").append(" Complete").append("'")
					.append("\n").toString());

			// 根据 shell 回显的步骤标记更新进度
			String line;
			do {
				line = shell.readLine();
				if (line == null)
					break;

				// Each step line maps to a fixed percentage: step1 gives 10, step2 20, step3 40,
				// step4 50, step5 60, step6 70, step7 80 and step8 95. Lines containing echo are
				// the shell repeating the commands and are ignored.
				if (line.contains("step1") && !line.contains("echo")) {
					callback.onProgress(10);
				}
				if (line.contains("step2") && !line.contains("echo")) {
					callback.onProgress(20);
				}
				if (line.contains("step3") && !line.contains("echo")) {
					callback.onProgress(40);
				}
				if (line.contains("step4") && !line.contains("echo")) {
					callback.onProgress(50);
				}
				if (line.contains("step5") && !line.contains("echo")) {
					callback.onProgress(60);
				}
				if (line.contains("step6") && !line.contains("echo")) {
					callback.onProgress(70);
				}
				if (line.contains("step7") && !line.contains("echo")) {
					callback.onProgress(80);
				}
				if (line.contains("step8") && !line.contains("echo")) {
					callback.onProgress(95);
				}

			} while (!line.contains((new StringBuilder("MoveApp2SDCard"))
					.append(" Complete").toString())
					|| line.contains("echo"));

			// Same /mnt/asec check as moveAppToSdCard, but the fallback wait is only 1 s.
			if (isOnAsec(appEntry)) {
				app.removePendingPackage(appEntry.packageName);
			} else {
				shell.write((new StringBuilder(
						"pm install /data/app/"))
						.append(shellQuote(tmpFileName)).toString()
						+ "\n");
				flag2 = false;

				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e) {
				}
			}

			shell.write((new StringBuilder("busybox rm -r "))
					.append(shellQuote(dataApkPath)).append("\n")
					.toString());
			shell.write((new StringBuilder("toolbox rm -r "))
					.append(shellQuote(dataApkPath)).append("\n")
					.toString());
		}

		return flag2;
	}

	@Override
	public final PendingIntent createViewApkPendingIntent(String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(new StringBuilder("file://")
				.append(apkPath).toString()),
				"application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		return PendingIntent.getActivity(app, 0, intent, 0);
	}

	/**
	 * Unregisters the receiver and clears the singleton, so the next getInstance builds and
	 * registers a fresh instance; the static root decision is kept.
	 */
	@Override
	public final void release() {
		app.unregisterReceiver(packageReceiver);
		instance = null;
	}

	/**
	 * Resolves MAIN/LAUNCHER activities within the package and targets the first one found;
	 * returns null when none resolve.
	 */
	@Override
	public final PendingIntent getLaunchPendingIntent(String packageName) {
		PendingIntent pendingIntent = null;
		Intent mainIntent = new Intent();
		mainIntent.setPackage(packageName);
		mainIntent.setAction(Intent.ACTION_MAIN);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		PackageManager pm = app.getPackageManager();
		List resolveList = pm.queryIntentActivities(mainIntent, 0);
		if (resolveList != null && resolveList.size() > 0) {
			Intent startIntent = new Intent();
			startIntent.setComponent(new ComponentName(packageName,
					((ResolveInfo) resolveList.get(0)).activityInfo.name));
			startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			pendingIntent = PendingIntent.getActivity(app, 0, startIntent, 0);
		}
		return pendingIntent;
	}

	/**
	 * Same resolution as getLaunchPendingIntent, but returns the plain Intent; null when no
	 * launcher activity resolves.
	 */
	@Override
	public final Intent getLaunchIntent(String packageName) {
		Intent startIntent = null;
		Intent mainIntent = new Intent();
		mainIntent.setPackage(packageName);
		mainIntent.setAction(Intent.ACTION_MAIN);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		PackageManager pm = app.getPackageManager();
		List resolveInfoList = pm.queryIntentActivities(mainIntent, 0);
		if (resolveInfoList.size() > 0) {
			startIntent = new Intent();
			startIntent.setComponent(new ComponentName(packageName,
					((ResolveInfo) resolveInfoList.get(0)).activityInfo.name));
			startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		}
		return startIntent;
	}

	/**
	 * Scans every installed package and compares names without regard to case, e.g. com.Example
	 * matches com.example; returns false when none match.
	 */
	@Override
	public final boolean isPackageInstalled(String packageName) {
		PackageManager pkgManager = context.getPackageManager();
		List packages = pkgManager.getInstalledPackages(0);
		for (Object obj : packages) {
			local: {
				PackageInfo pkgInfo = (PackageInfo) obj;
				if (!pkgInfo.packageName.equalsIgnoreCase(packageName))
					break local;
				return true;
			}
			continue;
		}
		return false;
	}

	/**
	 * Adds the item to pendingInstalls before writing any command, so PackageChangeReceiver can
	 * match the later package broadcast. It then runs uninstall -k, a copy to
	 * /data/app/<packageName>.apk, the ownership and mode changes and pm install. After that it
	 * broadcasts apk_installing with the item and starts a 180 s InstallTimeoutTask. The timeout
	 * task also starts when a write fails, and every path returns false.
	 */
	private synchronized boolean installWithShell(Context context, PendingInstall item) {


		String apkFileName = (new StringBuilder(item.packageName)).append(".apk").toString();
		String apkDataFileName = (new StringBuilder("/data/app/")).append(apkFileName).toString();
		pendingInstalls.add(item);
		ShellSession shell = RootShell.getInstance(context);

		try {
			shell.write((new StringBuilder("pm uninstall -k "))
					.append(shellQuote(item.packageName)).append("\n")
					.toString());
			shell.write((new StringBuilder("busybox cp ")).append(shellQuote(item.apkPath))
					.append(" ").append(shellQuote(apkDataFileName))
					.append("\n").toString());
			shell.write((new StringBuilder("busybox chown 1000.1000 "))
					.append(shellQuote(apkDataFileName)).append("\n")
					.toString());
			shell.write((new StringBuilder("toolbox chown 1000.1000 "))
					.append(shellQuote(apkDataFileName)).append("\n")
					.toString());
			shell.write((new StringBuilder("busybox chmod 644 "))
					.append(shellQuote(apkDataFileName)).append("\n")
					.toString());
			shell.write((new StringBuilder("toolbox chmod 644 "))
					.append(shellQuote(apkDataFileName)).append("\n")
					.toString());
			shell.write("cd /data/app/\n");
			shell.write((new StringBuilder(
					"pm install ")).append(
					shellQuote(apkFileName)).append("\n").toString());
			InstallHelper.getInstance();
			Intent installing = new Intent();
			installing.setAction("pj.ishuaji.install.apk_installing");
			installing.putExtra("data", item);
			app.sendBroadcast(installing);
			new Thread(new InstallTimeoutTask(this, item)).start();
		} catch (IOException ex) {
			ex.printStackTrace();
			new Thread(new InstallTimeoutTask(this, item)).start();
		}
		return false;
	}

	/**
	 * Wraps arg in single quotes and turns each embedded quote into '\'' so the shell reads it
	 * literally, e.g. it's becomes 'it'\''s'; a null arg becomes 'null'.
	 */
	private static String shellQuote(String arg) {
		return new StringBuilder("'")
				.append(String.valueOf(arg).replace("'", "'\\''"))
				.append("'").toString();
	}

	/**
	 * Creates the single instance lazily with the first context passed; later contexts are ignored
	 * until release clears the instance.
	 */
	public static AppInstaller getInstance(Context context) {
		if (instance == null)
			instance = new AppInstaller(context);
		return instance;
	}

	private static AppInstaller instance;
	final SoftApplication app;
	Context context;
	private BroadcastReceiver packageReceiver;
	/**
	 * Root installs waiting for a package broadcast; installWithShell adds to it, and
	 * PackageChangeReceiver reads and prunes it.
	 */
	List pendingInstalls = new LinkedList();
}
