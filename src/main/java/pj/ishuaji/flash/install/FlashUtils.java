/*
 * Static helpers for a flash workflow. They check device state and candidate files, such as
 * battery level, free space, zip and directory contents, and the MD5 of the local recovery image.
 * Others send root-shell commands that write a marker script and an upgrade flag, and create empty
 * flag files under /sdcard/ishuaji/.public whose modification times serve as dates.
 * writeMarkScript writes a script that, when run, puts a FlashType ordinal into
 * /data/local/.flashType; readFlashType reads that ordinal back and deletes the file, so both
 * sides must agree on the ordinal encoding. Most I/O failures are swallowed and turn into false,
 * empty or default results.
 */
package pj.ishuaji.flash.install;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import cn.seltavex.framework.util.FrameworkConfig;

import framework.shell.RootShell;
import framework.shell.ShellSession;
import framework.storage.PathUtils;

import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.ConfigInfo;
import pj.ishuaji.tools.battery.BatteryStatus;

public final class FlashUtils {
	private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

	/**
	 * Unpadded year-month-day, so month 3 and day 5 give "-3-5", unlike FlashFileInfo's padded
	 * "-03-05".
	 */
	private static String formatDate(long timestamp) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		StringBuilder sb = new StringBuilder();
		sb.append(year).append("-").append(month).append("-").append(day);
		return sb.toString();
	}

	/**
	 * Digests the file in 1024-byte chunks and returns lowercase hex. It returns "" if the file is
	 * missing, MD5 is unavailable, or a read fails.
	 */
	private static String computeFileMd5(File file) {
		String result = "";
		try {
			if (file.exists()) {
				MessageDigest digester = MessageDigest.getInstance("MD5");
				FileInputStream inputStream = new FileInputStream(file);
				byte[] buffer = new byte[1024];
				while (true) {
					int readCount = inputStream.read(buffer);
					if (readCount == -1) {
						break;
					}
					digester.update(buffer, 0, readCount);
				}
				inputStream.close();
				result = toHexString(digester.digest());
			}
		} catch (FileNotFoundException e) {
		} catch (NoSuchAlgorithmException e) {
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	private static String toHexString(byte[] bytes) {
		StringBuilder builder = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; ++i) {
			// Masking before the unsigned shift keeps negative bytes in range: byte -16 (0xF0)
			// becomes 240, then 15, giving 'f'.
			builder.append(HEX_DIGITS[((bytes[i]) & 0xF0) >>> 4]);
			builder.append(HEX_DIGITS[(bytes[i]) & 0xf]);
		}
		return builder.toString();
	}

	/**
	 * Sends commands to the root shell that create /sdcard/ishuaji/.public and write '1' into its
	 * .upgrade file. A write IOException is ignored.
	 */
	public static void writeUpgradeFlag(Context context) {
		try {
			String command = "";
			command = command + "busybox mkdir -p /sdcard/ishuaji/.public/\n";
			command = command + "busybox echo '1' > /sdcard/ishuaji/.public/.upgrade\n";
			ShellSession rootShell = RootShell.getInstance(context);
			rootShell.write(command);
		} catch (IOException e) {
		}
	}

	/**
	 * Writes the script at /sdcard/ishuaji/tmp first, then once per storage path with the
	 * "/sdcard" prefix replaced by that path. FrameworkConfig.init must run before
	 * getStoragePaths.
	 */
	public static void writeMarkScripts(Context context, FlashType type) {
		final String markFilePath = "/sdcard/ishuaji/tmp/mark.sh";
		writeMarkScript(context, type, markFilePath);
		FrameworkConfig.init(context);
		List<String> paths = FrameworkConfig.getStoragePaths();
		for (String path : paths) {
			writeMarkScript(context, type, markFilePath.replace("/sdcard", path));
		}
	}

	private static void writeMarkScript(Context context, FlashType type, final String markFilePath) {
		try {
			ShellSession rootShell = RootShell.getInstance(context);
			// The first echo truncates with '>' and the rest append with '>>', so each call
			// rebuilds the script from scratch.
			String line1 = "busybox echo '#!/sbin/sh' > " + markFilePath + "\n";
			String line2 = "busybox echo '' >> " + markFilePath + "\n";
			String line3 = "busybox echo 'mount /data' >> " + markFilePath + "\n";
			String line4 = "busybox echo 'busybox mkdir -p /data/local' >> " + markFilePath + "\n";
			// Nested quotes: the outer single quotes keep the inner echo literal, and the inner
			// double quotes wrap the ordinal that readFlashType later matches.
			String line5 = "busybox echo 'busybox echo \"" + type.ordinal() + "\" > /data/local/.flashType' >> " + markFilePath + "\n";
			String line6 = "busybox echo 'chmod 777 /data/local/.flashType' >> " + markFilePath + "\n";
			String line7 = "busybox echo 'chmod 777 /data/local' >> " + markFilePath + "\n";
			// Every call copies its script over /sdcard/mark.sh, so after writeMarkScripts that
			// copy holds the last path's script.
			String line8 = "busybox cp " + markFilePath + " /sdcard/mark.sh\n";
			rootShell.write(line1 + line2 + line3 + line4 + line5 + line6 + line7 + line8);
		} catch (IOException e) {
		}
	}

	/**
	 * True only when a battery status is known and its level is below 20; with no status it
	 * returns false.
	 */
	public static boolean isBatteryLow() {
		BatteryStatus status = SoftApplication.getBatteryStatus();
		if (status != null) {
			return status.level < 20;
		}
		return false;
	}

	/**
	 * The recovery image must exist, be a file and be non-empty; otherwise the method returns
	 * false and deletes nothing. The expected MD5 comes from the app config if one is loaded, else
	 * from the "md5Table" preference. A mismatch, or an empty or null expected value, deletes the
	 * image and returns false. On a pass, the computed MD5 is saved as "md5Local".
	 */
	public static boolean verifyLocalMd5(Activity activity) {
		boolean isVerifyPass = false;
		File localRecoveryImageFile = new File(PathUtils.RECOVERY_IMAGE_PATH);
		if (localRecoveryImageFile.exists() && !localRecoveryImageFile.isDirectory() && localRecoveryImageFile.length() > 0) {
			isVerifyPass = true;
			String md5 = FlashUtils.computeFileMd5(localRecoveryImageFile);
			SharedPreferences prefs = null;
			ConfigInfo appConfig = SoftApplication.getAppConfig();
			String expectedMd5 = "";
			if (appConfig != null) {
				expectedMd5 = appConfig.md5;
			} else {
				prefs = activity.getSharedPreferences("md5Table", Context.MODE_PRIVATE);
				expectedMd5 = prefs.getString("md5Table", "");
			}

			if (expectedMd5 != null && !expectedMd5.equalsIgnoreCase("")) {
				// The comparison ignores case, and computeFileMd5 returns "" on a read failure,
				// which fails any non-empty expected value.
				if (md5.equalsIgnoreCase(expectedMd5)) {
					isVerifyPass = true;
				} else {
					isVerifyPass = false;
					localRecoveryImageFile.delete();
				}
			} else {
				isVerifyPass = false;
				localRecoveryImageFile.delete();
			}

			if (isVerifyPass) {
				if (md5 != null && !md5.equalsIgnoreCase("")) {
					prefs = activity.getSharedPreferences("md5Table", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("md5Local", md5);
					editor.commit();
				}
			}

		}
		return isVerifyPass;
	}

	/**
	 * Checks only the directory's direct child names, case-sensitively; a missing path, a
	 * non-directory, or a null listing gives false.
	 */
	private static boolean hasFileWithSuffix(File parentPath, String suffixStr) {
		boolean has = false;
		if (parentPath.exists() && parentPath.isDirectory()) {
			String fileList[] = parentPath.list();
			if (fileList == null) {
				return has;
			}
			for (String childFile : fileList) {
				if (childFile.endsWith(suffixStr)) {
					has = true;
					break;
				}
			}
		}
		return has;
	}

	/**
	 * arg must be non-null. A length that differs from the default-charset byte count flags
	 * multi-byte characters: under UTF-8, "a中" has length 2 but 4 bytes, so it returns true. Any
	 * *, =, single quote or double quote also returns true.
	 */
	public static boolean isUnsafeArgument(String arg) {
		if (arg.length() != arg.getBytes().length) {
			return true;
		}
		if (arg.contains("*") || arg.contains("=") || arg.contains("'") || arg.contains("\"")) {
			return true;
		}
		return false;
	}

	/**
	 * Matches a case-insensitive substring of any entry name. A file that is unreadable or not a
	 * zip gives false, and the zip is always closed.
	 */
	private static boolean zipContainsEntry(String path, String needMatched) {
		boolean isExist = false;
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(path);
			Enumeration<?> zipEnumeration = zipFile.entries();
			while (zipEnumeration.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) zipEnumeration.nextElement();
				String entryName = entry.getName();
				if (entryName.toLowerCase().contains(needMatched.toLowerCase())) {
					isExist = true;
					break;
				}
			}
		} catch (IOException e) {
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
				}
			}
		}
		return isExist;
	}

	public static boolean hasEnoughSpace() {
		StatFs stat = new StatFs("/sdcard/");
		// The long casts keep the product of block count and block size from overflowing int. The
		// limit is 50 × 10485760 = 524288000 bytes.
		return (long) stat.getAvailableBlocks() * (long) stat.getBlockSize() > 50 * 10485760;
	}

	/**
	 * The path is treated as a directory; it is true if any direct child ends in ".img" or ".tar".
	 * A null path gives false.
	 */
	public static boolean isFlashImage(String path) {
		boolean isfilsashImage = false;
		if (path != null) {
			File updateImage = new File(path);
			if (FlashUtils.hasFileWithSuffix(updateImage, ".img") || FlashUtils.hasFileWithSuffix(updateImage, ".tar")) {
				isfilsashImage = true;
			}
		}
		return isfilsashImage;
	}

	/**
	 * Reads the first line of the type file and maps it to the FlashType whose ordinal string
	 * matches. The file is deleted after any read attempt, so a stored type is returned only once.
	 * A missing file, an unmatched or empty line, or a read error gives UNKNOWN.
	 */
	public static FlashType readFlashType() {
		FlashType type = FlashType.UNKNOWN;
		File flashTypeFile = new File("/data/local/.flashType");
		if (flashTypeFile.exists()) {
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new InputStreamReader(new FileInputStream(flashTypeFile)));
				String line = reader.readLine();
				if (line != null) {
					if (line.equalsIgnoreCase("" + FlashType.BACKUP.ordinal())) {
						type = FlashType.BACKUP;
					} else if (line.equalsIgnoreCase("" + FlashType.BACKUP_EXPERT.ordinal())) {
						type = FlashType.BACKUP_EXPERT;
					} else if (line.equalsIgnoreCase("" + FlashType.RESTORE.ordinal())) {
						type = FlashType.RESTORE;
					} else if (line.equalsIgnoreCase("" + FlashType.RESOTRE_EXPERT.ordinal())) {
						type = FlashType.RESOTRE_EXPERT;
					} else if (line.equalsIgnoreCase(("" + FlashType.FLASH_LOCAL.ordinal()))) {
						type = FlashType.FLASH_LOCAL;
					} else if (line.equalsIgnoreCase(("" + FlashType.FLASH_LOCAL_EXPERT.ordinal()))) {
						type = FlashType.FLASH_LOCAL_EXPERT;
					} else if (line.equalsIgnoreCase(("" + FlashType.FLASH_ONLINE.ordinal()))) {
						type = FlashType.FLASH_ONLINE;
					} else if (line.equalsIgnoreCase(("" + FlashType.FLASH_ONLINE_EXPERT.ordinal()))) {
						type = FlashType.FLASH_ONLINE_EXPERT;
					} else if (line.equalsIgnoreCase("" + FlashType.FACTORY_RESET.ordinal())) {
						type = FlashType.FACTORY_RESET;
					} else if (line.equalsIgnoreCase("" + FlashType.FACTORY_RESET_EXPERT.ordinal())) {
						type = FlashType.FACTORY_RESET_EXPERT;
					} else if (line.equalsIgnoreCase("" + FlashType.FLASH_TEST.ordinal())) {
						type = FlashType.FLASH_TEST;
					} else if (line.equals("" + FlashType.FLASH_TEST_FAIL.ordinal())) {
						type = FlashType.FLASH_TEST_FAIL;
					}
				}
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
					}
				}
			}
			flashTypeFile.delete();
		}
		return type;
	}

	// META-INF/com/google/android/updater-script
	public static boolean isUpdateZip(String path) {
		// Requires an existing file whose name ends in ".zip" case-sensitively, plus an entry
		// matching either updater script path.
		boolean isUpdateZip = false;
		if (path != null) {
			File updateFile = new File(path);
			if (updateFile.exists() && updateFile.getName().endsWith(".zip")) {
				if (FlashUtils.zipContainsEntry(path, "META-INF/com/google/android/updater-script")
					|| FlashUtils.zipContainsEntry(path, "META-INF/com/google/android/update-script")) {
					isUpdateZip = true;
				}
			}
		}
		return isUpdateZip;
	}

	/**
	 * Deleting and recreating the file resets its modification time, which getPrivateFlagDate
	 * reports. The parent directory is not created here; if it is missing, the IOException is
	 * ignored and no flag exists. The same holds for the restore and backup flags.
	 */
	public static void createPrivateFlag() {
		File flagFile = new File("/sdcard/ishuaji/.public/.privateFlag");
		if (flagFile.exists()) {
			flagFile.delete();
		}
		try {
			flagFile.createNewFile();
		} catch (IOException e) {
		}
	}

	public static void createRestoreSysFlag() {
		File flagFile = new File("/sdcard/ishuaji/.public/.restoreSysFlag");
		if (flagFile.exists()) {
			flagFile.delete();
		}
		try {
			flagFile.createNewFile();
		} catch (IOException e) {
		}
	}

	public static void createBackupSysFlag() {
		File flagFile = new File("/sdcard/ishuaji/.public/.backupSysFlag");
		if (flagFile.exists()) {
			flagFile.delete();
		}
		try {
			flagFile.createNewFile();
		} catch (IOException e) {
		}
	}

	/**
	 * Unlike the other flag creators, this one makes the parent directories first.
	 */
	public static void createNeedRestoreFlag() {
		File flagFile = new File("/sdcard/ishuaji/.public/.need2restore");
		if (flagFile.exists()) {
			flagFile.delete();
		}

		try {
			flagFile.getParentFile().mkdirs();
			flagFile.createNewFile();
		} catch (IOException e) {
		}
	}

	/**
	 * Returns true once and deletes the flag, so later calls return false until
	 * createNeedRestoreFlag runs again.
	 */
	public static boolean consumeNeedRestoreFlag() {
		boolean consumed = false;
		File flagFile = new File("/sdcard/ishuaji/.public/.need2restore");
		if (flagFile.exists()) {
			flagFile.getParentFile().mkdirs();
			flagFile.delete();
			consumed = true;
		}
		return consumed;
	}

	/**
	 * Returns the flag's modification date in unpadded form, or the fixed label instead of null
	 * when the flag is absent.
	 */
	public static String getPrivateFlagDate() {
		String strDate = null;
		File flagFile = new File("/sdcard/ishuaji/.public/.privateFlag");
		if (flagFile.exists()) {
			long flagModifyTime = flagFile.lastModified();
			strDate = formatDate(flagModifyTime);
		} else {
			strDate = "未还原";
		}
		return strDate;
	}

	/**
	 * Returns null when the backup flag is absent.
	 */
	public static String getBackupSysFlagDate() {
		String strDate = null;
		File flagFile = new File("/sdcard/ishuaji/.public/.backupSysFlag");
		if (flagFile.exists()) {
			long flagModifyTime = flagFile.lastModified();
			strDate = formatDate(flagModifyTime);
		}
		return strDate;
	}

	/**
	 * Checks for the type file without deleting it, unlike readFlashType.
	 */
	public static boolean hasFlashTypeFile() {
		File file = new File("/data/local/.flashType");
		return file.exists();
	}
}
