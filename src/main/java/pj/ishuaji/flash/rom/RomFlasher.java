/*
 * Runs the steps around flashing a ROM for an activity. confirmFlash starts an asynchronous
 * superuser update request whose listener carries every option, and runInBackground starts
 * FlashStarter on a new thread. startFlash picks one of four FlashTask types from mode and
 * normalMode and calls its run directly. Helper steps back up contacts, messages and call logs,
 * back up apps, fetch superuser.apk and su and copy them to other storage volumes, and reboot into
 * recovery through a root shell. Progress is reported to a FlashEventListener, and formatEta turns
 * elapsed time into a remaining-time label.
 */
package pj.ishuaji.flash.rom;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import cn.seltavex.framework.util.Md5Util;
import cn.seltavex.framework.util.FrameworkConfig;
import framework.backup.ApkBackupTask;
import framework.contact.model.AndroidContactSource;
import framework.contact.model.ContactFileRepository;
import framework.data.PrivateBackupManager;
import framework.data.calllog.CallLogFileRepository;
import framework.data.calllog.CallLogProvider;
import framework.sms.SmsFileStore;
import framework.sms.SmsProvider;
import framework.flash.ResourceExtractor;
import framework.flash.FlashTask;
import framework.flash.RebootMode;
import framework.flash.RecoveryScriptBuilder;
import framework.shell.RootShell;
import framework.shell.ShellSession;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.flash.install.HttpFileDownloader;
import pj.ishuaji.flash.install.FlashAction;
import pj.ishuaji.flash.install.FlashLauncher;
import pj.ishuaji.request.SuperUserUpdateRequest;
import pj.ishuaji.tools.superuser.ApkFileInfo;

@SuppressLint("SdCardPath")
final class RomFlasher {

	final Activity activity;
	final int mode; // 6 - local ROM, 7 - online ROM
	final SoftApplication app;

	RomFlasher(Activity paramContext, int flashMode) {
		this.activity = paramContext;
		this.mode = flashMode;
		this.app = (SoftApplication)activity.getApplication();
	}

	/**
	 * Static and shared, and reset at the start of each backup stage in backupUserData.
	 */
	static long stageStartTime = 0;
	/** 
	 * Formats the estimated remaining time of a stage.
	 */
	static String formatEta(long timeespent, int totalWork, int currentIndex) {
		// Remaining time scales elapsed time by the share of work left: 30000 ms after 4 of 10
		// items gives 30000 * 6 / 4 = 45000 ms. currentIndex must be positive, since 0 divides by
		// zero.
		long time = timeespent * (totalWork - currentIndex) / currentIndex;
		// The branches pick the largest unit: 3725000 ms gives 1 hour, 2 minutes and 5 seconds.
		// The minute and second tests are strict, so exactly 60000 ms shows as 60 seconds, and
		// 1000 ms or less shows the fixed closing text.
		if (time >= HOUR_MS) {
			long hours = time / HOUR_MS;
			long mins = (time - hours * HOUR_MS) / MINUTE_MS;
			long secs = (time - hours * HOUR_MS - mins * MINUTE_MS) / SECOND_MS;
			timeBuilder.replace(0, timeBuilder.length(), new StringBuilder().append(hours).append("小时").append(mins).append("分").append(secs).append("秒").toString());
		} else if (time > MINUTE_MS) {
			long mins = time / MINUTE_MS;
			long secs = (time - mins * MINUTE_MS) / SECOND_MS;
			timeBuilder.replace(0, timeBuilder.length(), new StringBuilder().append(mins).append("分").append(secs).append("秒").toString());
		} else if (time > SECOND_MS) {
			long secs = time / SECOND_MS;
			timeBuilder.replace(0, timeBuilder.length(), new StringBuilder().append(secs).append("秒").toString());
		} else {
			timeBuilder.replace(0, timeBuilder.length(), "即将完成");
		}
		return timeBuilder.toString();
	}

	private static long SECOND_MS = 1000;
	private static long MINUTE_MS = SECOND_MS * 60;
	private static long HOUR_MS = MINUTE_MS * 60;
	/**
	 * One builder is reused by every formatEta call; each call overwrites its whole contents and
	 * returns a new String.
	 */
	private static StringBuilder timeBuilder = new StringBuilder();

	void reportFlashStat(RomFileInfo romItem, boolean normalMode) {
		HashMap map = ((SoftApplication) activity.getApplication()).buildHeaderParams();
		map.put("recoveryVersion", "3.x");
		map.put("romName", romItem.fileName);
		map.put("romSize", romItem.fileSize);
		FrameworkConfig.init(activity);
		map.put("androidVersion", FrameworkConfig.getAndroidVersion());
		// Only modes 6 and 7 report. normalMode picks the plain or expert action for each, and any
		// other mode sends nothing.
		if (mode == 6) {
			if (normalMode) {
				FlashLauncher.getInstance().execute(activity, FlashAction.FLASH_LOCAL, false, map, null);
			} else {
				FlashLauncher.getInstance().execute(activity, FlashAction.FLASH_LOCAL_EXPERT, false, map, null);
			}
		} else if (mode == 7) {
			if (normalMode) {
				FlashLauncher.getInstance().execute(activity, FlashAction.FLASH_ONLINE, false, map, null);
			} else {
				FlashLauncher.getInstance().execute(activity, FlashAction.FLASH_ONLINE_EXPERT, false, map, null);
			}
		}
	}

	void startFlash(RomFileInfo romItem, boolean wipeData, boolean wipeCache, boolean normalMode, FlashEventListener reporter) {
		FlashTask task;
		// Mode 6 uses ExpertFlashTask with normalMode and ExpertBackupFlashTask without it. Any
		// other mode uses NormalBackupFlashTask or NormalFlashTask in the same way.
		if (mode == 6) {
			if (normalMode) {
				task = new ExpertFlashTask(this, activity, romItem.filePath, wipeData, wipeCache, romItem, normalMode);
			} else {
				task = new ExpertBackupFlashTask(this, activity, romItem.filePath, wipeData, wipeCache, romItem, normalMode);
			}
		} else if (normalMode) {
			task = new NormalBackupFlashTask(this, activity, romItem.filePath, wipeData, wipeCache, romItem, normalMode);
		} else {
			task = new NormalFlashTask(this, activity, romItem.filePath, wipeData, wipeCache, romItem, normalMode);
		}
		task.setListener(new RomFlashCallback(this, reporter));
		// run() is called directly rather than on a new thread.
		task.run();
	}

	void backupUserData(FlashEventListener reporter) throws FileNotFoundException {
		// Stages run in order: contacts, messages, then call logs. Each is loaded with its own
		// progress listener and saved to its own store before the next starts, and all three lists
		// then go together to PrivateBackupManager.
		reporter.onBackupDataStart();
		stageStartTime = System.currentTimeMillis();
		List contacts = AndroidContactSource.getInstance().loadContacts(activity, new SpeedProgressListener(this, reporter));
		ContactFileRepository.getInstance().saveContacts(contacts);
		stageStartTime = System.currentTimeMillis();
		List messages = SmsProvider.getInstance().loadAll(activity, new SecondarySpeedListener(this, reporter));
		SmsFileStore.getInstance().writeSms(messages);
		stageStartTime = System.currentTimeMillis();
		List callLogs = CallLogProvider.getInstance().loadCallLogs(activity, new TertiarySpeedListener(this, reporter));
		CallLogFileRepository.getInstance().saveCallLogs(callLogs);
		PrivateBackupManager.getInstance().save(contacts, messages, callLogs);
	}

	boolean installSuperuser(ApkFileInfo apkinfo, final FlashEventListener reporter) {
		boolean superuserReady = true;
		/**
		 * Download Superuser.apk
		 */
		File file = new File("/sdcard/ishuaji/.public/superuser.apk");
		// The cached file counts only if it is a regular file whose MD5 matches apkMd5, ignoring
		// case. Anything else is deleted and downloaded again.
		boolean exist = file.exists() && !file.isDirectory() && Md5Util.getInstance().hash(file).equalsIgnoreCase(apkinfo.apkMd5);
		if (!exist) {
			file.delete();
		}
		if (!exist) {
			/*************** Download superuser ***************/
			reporter.onShowProgress();

			superuserReady = HttpFileDownloader.getInstance().downloadPrimary(activity, apkinfo, "/sdcard/ishuaji/.public/superuser.apk", new BackupPercentListener(this, reporter));

			// Progress is hidden only after a successful download. On failure superuserReady is
			// false, and the method returns false with nothing copied.
			if (superuserReady) {
				reporter.onHideProgress();
			}
			/*************** End Download superuser ****************/
		}
		
		if (superuserReady) {
			FrameworkConfig.init(activity);
			if (FrameworkConfig.hasExtraStorage()) {
				ShellSession shell = RootShell.getInstance(activity);
				if (RootShell.isRooted()) {
					List<String> paths = FrameworkConfig.getStoragePaths();
					// Copy the file onto every storage volume that lacks it
					RecoveryScriptBuilder builder = new RecoveryScriptBuilder();
					for (String path : paths) {
						// Each volume's path takes the place of the leading /sdcard: volume
						// /mnt/extsd gives /mnt/extsd/ishuaji/.public/superuser.apk. A volume at
						// /sdcard itself already has the file and is skipped.
						String superPath = "/sdcard/ishuaji/.public/superuser.apk".replaceFirst("/sdcard", path);
						if (!new File(superPath).exists()) {
							new File(superPath).getParentFile().mkdirs();
							builder.copyPath("/sdcard/ishuaji/.public/superuser.apk", superPath);
						}
					}
					try {
						shell.write(builder.readOutput());
						// After the copy script is written, the method returns true without
						// onRebooting. If the device is not rooted or the write throws,
						// onRebooting is reported and true is still returned. Without extra
						// storage neither happens.
						return superuserReady;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
				reporter.onRebooting();
			}
		}
		return superuserReady;
	}

	void backupApps(FlashEventListener reporter) {
		reporter.onBackupAppsStart();
		StringBuilder dirBuilder = new StringBuilder("/sdcard/ishuaji/bkapk/");
		// Backup folder named after the current month, day, hour and minute
		StringBuilder nameBuilder = new StringBuilder();
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1. Each field is then zero-padded to two
		// digits, so March 5 at 9:07 gives 03, 05, 09 and 07 before their unit suffixes.
		int month = now.get(Calendar.MONTH) + 1;
		int day = now.get(Calendar.DAY_OF_MONTH);
		int hour = now.get(Calendar.HOUR_OF_DAY);
		int minute = now.get(Calendar.MINUTE);
		if (month < 10) {
			nameBuilder.append("0" + month + "月");
		} else {
			nameBuilder.append(month + "月");
		}
		if (day < 10) {
			nameBuilder.append("0" + day + "日");
		} else {
			nameBuilder.append(day + "日");
		}
		if (hour < 10) {
			nameBuilder.append("0" + hour + "时");
		} else {
			nameBuilder.append(hour + "时");
		}
		if (minute < 10) {
			nameBuilder.append("0" + minute + "分");
		} else {
			nameBuilder.append(minute + "分");
		}
		// The folder name is URL-encoded, so its non-ASCII text becomes percent escapes. The
		// trailing separator makes backupDir a directory prefix.
		String backupDir = dirBuilder.append(URLEncoder.encode(nameBuilder.append("的备份").toString()))
				.append(File.separator).toString();
		new ApkBackupTask(activity, new StorageCheckListener(this, reporter), backupDir, new String[0]).start();
	}

	final boolean installSu(ApkFileInfo apkInfo, final FlashEventListener reporter) {
		boolean succeed = true;
		/**
		 * Download su
		 */
		File file = new File("/sdcard/ishuaji/.public/su");
		// Same caching rule as installSuperuser, checked against suMd5 and downloaded with
		// downloadSecondary. The copy and onRebooting paths below behave the same way.
		boolean exist = file.exists() && !file.isDirectory() && Md5Util.getInstance().hash(file).equalsIgnoreCase(apkInfo.suMd5);
		if (!exist) {
			file.delete();
		}
		if (!exist) {
			/*************** Download su ***************/
			reporter.onShowProgress();

			succeed = HttpFileDownloader.getInstance().downloadSecondary(activity, apkInfo, "/sdcard/ishuaji/.public/su", new RestorePercentListener(this, reporter));

			if (succeed) {
				reporter.onHideProgress();
			}
			/*************** End Download su ****************/
		}
		
		if (succeed) {
			FrameworkConfig.init(activity);
			if (FrameworkConfig.hasExtraStorage()) {
				ShellSession shell = RootShell.getInstance(activity);
				if (RootShell.isRooted()) {
					List<String> paths = FrameworkConfig.getStoragePaths();
					// Copy the file onto every storage volume that lacks it
					RecoveryScriptBuilder builder = new RecoveryScriptBuilder();
					for (String path : paths) {
						String superPath = "/sdcard/ishuaji/.public/su".replaceFirst("/sdcard", path);
						if (!new File(superPath).exists()) {
							new File(superPath).getParentFile().mkdirs();
							builder.copyPath("/sdcard/ishuaji/.public/su", superPath);
						}
					}
					try {
						shell.write(builder.readOutput());
						return succeed;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
				reporter.onRebooting();
			}
		}

		return succeed;
	}

	void rebootToRecovery() {
		try {
			// Blocks the calling thread for about 12 seconds in all: 9 before the script and 3
			// after it.
			Thread.sleep(9000);
			try {
				// Extraction failures are ignored, so the script is still written even if busybox
				// or toolbox could not be copied.
				ResourceExtractor.copyRawResource(R.raw.busybox, "busybox", activity.getApplicationContext());
				ResourceExtractor.copyRawResource(R.raw.toolbox, "toolbox", activity.getApplicationContext());
			} catch (Exception e) {
			}
			String busyboxPath = activity.getFilesDir().getAbsolutePath() + "/busybox";
			String toolboxPath = activity.getFilesDir().getAbsolutePath() + "/toolbox";
			RecoveryScriptBuilder builder = new RecoveryScriptBuilder();
			builder.deletePath(busyboxPath);
			// The script deletes busybox, reboots into recovery using the extracted toolbox, then
			// removes toolbox. IOException and InterruptedException are both swallowed.
			builder.rebootTo(RebootMode.RECOVERY, toolboxPath);
			builder.removePath(toolboxPath);
			String script = builder.readOutput();
			RootShell.getInstance(activity).write(script);
			Thread.sleep(3000);
		} catch (IOException | InterruptedException e) {
		}
	}

	final void confirmFlash(RomFileInfo romItem, boolean backupFirst, boolean backupPrivateData, boolean restoreSettings, boolean restorePrivateData, final FlashEventListener reporter) {
		SuperUserUpdateRequest su = new SuperUserUpdateRequest(activity);
		// Nothing is flashed here: the superuser update is fetched asynchronously, and
		// RootCheckFlashListener is given all the chosen options.
		su.fetchAsync(new RootCheckFlashListener(this, reporter, backupFirst, backupPrivateData, romItem, restoreSettings, restorePrivateData));
	}

	final void runInBackground(FlashEventListener reporter, boolean isdeep) {
		// Each call starts a new thread, and isdeep is passed to FlashStarter unchanged.
		new Thread(new FlashStarter(this, reporter, isdeep)).start();
	}

}
