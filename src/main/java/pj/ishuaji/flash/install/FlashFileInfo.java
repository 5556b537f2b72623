/*
 * Describes one flash file for display: its last path segment as the name, a zero-padded
 * year-month-day date taken from its modification time, and a ROM version and device model. With
 * readInfo set, the two versions come from a JSON '.info' file inside the given path. Otherwise
 * they come from the current device, and saveInfo can then write them as that JSON. readInfoFile
 * and saveInfo build the same '<path>/.info' name, so what one writes the other reads.
 */
package pj.ishuaji.flash.install;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.util.FrameworkConfig;

import pj.ishuaji.util.DeviceInfo;

public final class FlashFileInfo {
	public final String fileName;
	public final String date;
	public final String filePath;
	public String romVersion;
	public String mobileVersion;

	/**
	 * The first string is used as a path: name, date and the .info location come from it, while
	 * the second string is only stored as filePath.
	 */
	FlashFileInfo(Context context, String fileName, String filePath, boolean readInfo) {
		File imgFile = new File(fileName);
		this.fileName = imgFile.getName();
		// A path that does not exist gives lastModified 0, so the date is the epoch's local date.
		long lastModifyTime = imgFile.lastModified();
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(lastModifyTime);
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1; month 3 and day 5 are appended as "03-" and
		// "05".
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);

		StringBuilder sb = new StringBuilder();
		sb.append(year + "-");
		if (month < 10) {
			sb.append("0" + month + "-");
		} else {
			sb.append(month + "-");
		}

		if (day < 10) {
			sb.append("0" + day);
		} else {
			sb.append(day);
		}

		this.date = sb.toString();
		this.filePath = filePath;
		// If the .info file is missing, unreadable or lacks a key, the matching version field is
		// null.
		if (readInfo) {
			String infoFileContent = readInfoFile(fileName);
			this.romVersion = parseRomVersion(infoFileContent);
			this.mobileVersion = parseMobileVersion(infoFileContent);
		} else {
			// FrameworkConfig.init runs before reading the default ROM version.
			FrameworkConfig.init(context);
			this.romVersion = FrameworkConfig.getDefaultRomVersion();
			this.mobileVersion = DeviceInfo.getDeviceModelFor(context, true);
		}
	}

	/**
	 * Deletes any existing file so the new bytes fully replace it. FileNotFoundException
	 * propagates when the file cannot be opened, and an IOException while writing returns false.
	 */
	private static boolean writeBytesToFile(byte[] bytes, String filepath) throws FileNotFoundException {
		boolean isWriteOk = false;
		File configFile = new File(filepath);
		if (configFile.exists()) {
			configFile.delete();
		}

		if (!configFile.exists()) {
		}

		FileOutputStream stream = new FileOutputStream(configFile);
		try {
			stream.write(bytes);
			stream.flush();
			stream.close();
			isWriteOk = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
		return isWriteOk;
	}

	/**
	 * Returns null for null content, malformed JSON, or a missing "romVersion" key, since
	 * getString throws JSONException in those cases.
	 */
	private static String parseRomVersion(String content) {
		String temp = null;
		try {
			if (content != null) {
				JSONObject json = new JSONObject(content);
				temp = json.getString("romVersion");
			}
		} catch (JSONException e) {
		}
		return temp;
	}

	/**
	 * Same rules as parseRomVersion, for the "mobileVersion" key.
	 */
	private static String parseMobileVersion(String content) {
		String temp = null;
		try {
			if (content != null) {
				JSONObject json = new JSONObject(content);
				temp = json.getString("mobileVersion");
			}
		} catch (JSONException e) {
		}
		return temp;
	}

	private static String readInfoFile(String filePath) {
		String content = null;
		// Appends a separator when needed, so both "dir" and "dir/" resolve to "dir/.info".
		if (!filePath.endsWith(File.separator)) {
			filePath += File.separator;
		}
		filePath += ".info";
		File infoFile = new File(filePath);
		if (infoFile.exists() && infoFile.canRead()) {
			FileInputStream fin = null;
			try {
				fin = new FileInputStream(infoFile);
				// A single read fills at most 10240 bytes; an empty file yields read count 0 or -1
				// and leaves content null.
				byte[] buffer = new byte[10240];
				int readCount = fin.read(buffer);
				if (readCount > 0) {
					content = new String(buffer, 0, readCount);
				}
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fin != null) {
					try {
						fin.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return content;
	}

	/**
	 * Writes {"romVersion", "mobileVersion"} JSON to '<filePath>/.info'. With org.json, a null
	 * field is left out of the JSON and reads back as null.
	 */
	final boolean saveInfo(String filePath) throws FileNotFoundException {
		boolean isWriteOk = false;

		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("romVersion", this.romVersion);
			jsonObject.put("mobileVersion", this.mobileVersion);
			if (!filePath.endsWith(File.separator)) {
				filePath += File.separator;
			}
			filePath += ".info";
			if (writeBytesToFile(jsonObject.toString().getBytes(), filePath)) {
				isWriteOk = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isWriteOk;
	}
}
