/*
 * Static helpers that decide whether the downloaded menu config can be used and whether to fetch
 * it again. A file is valid only when it exists as a regular file, decodes through ByteCodec into
 * XML, and has a first for element naming this app's package. Staleness compares the file's
 * modification time with ConfigFile.timeoutMillis, and an invalid file counts as stale. Because
 * isConfigStale calls isConfigValid again, each ConfigProvider getter decodes and parses the file
 * twice. refreshConfig sends a MenuRequest and hands the reply to ConfigDownloadCallback, which
 * starts the download.
 */
package pj.ishuaji.menu;

import android.content.Context;
import android.util.Xml;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;

import cn.seltavex.framework.util.ByteCodec;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.request.MenuRequest;

/**
 * 用于判断配置文件的状态，导致是否需要下载
 */
public final class ConfigSync {

	/**
	 * 判断配置文件是否有效
	 */
	static boolean isConfigValid(Context context) {
		final String configPath = ConfigFile.getConfigPath(context);
		final File file = new File(configPath);
		if (file.exists()) {
			if (file.isDirectory()) {
				// File.delete removes only an empty directory, so a non-empty one stays in place
				// and fails this check every time.
				file.delete();
				return false;
			}
		} else {
			return false;
		}

		return matchesPackage(context, configPath);
	}

	/**
	 * 判断配置文件的{@code <for>}配置是否匹配当前包的包名
	 */
	private static boolean matchesPackage(Context context, String configPath) {
		// Stays false for a file with no for tag, or one that cannot be read, decoded or parsed.
		boolean result = false;

		BufferedReader reader = null;
		try {
			final InputStream is = new FileInputStream(new File(configPath));
			// The whole file is read into memory in one call before it is decoded.
			final byte[] config = new byte[is.available()];
			is.read(config);
			is.close();

			// 配置文件内容需先解码才是xml
			final byte[] xmlFile = ByteCodec.decode(config);
			reader = new BufferedReader(new InputStreamReader(
							new ByteArrayInputStream(xmlFile)));
			final XmlPullParser xmlParser = Xml.newPullParser();
			xmlParser.setInput(reader);
			int event = xmlParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_TAG:
					final String localName = xmlParser.getName();
					// Only the first for tag counts, because the method returns as soon as it sees
					// one. The match ignores case, so "com.Example.App" matches "com.example.app".
					if (localName.equalsIgnoreCase("for")) {
						// nextText throws when the element holds child tags, and the catch below
						// then leaves the result false.
						final String packageName = xmlParser.nextText();
						if (packageName
										.equalsIgnoreCase(context
														.getPackageName())) {
							result = true;
						}

						// Returning inside try still runs the finally block, so the reader is
						// closed.
						return result;
					}
					break;
				}
				event = xmlParser.next();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (final IOException e) {
					// ignore
				}
			}
		}

		return result;
	}

	/**
	 * 下载配置文件
	 */
	public static void refreshConfig(Context context) {
		final String configPath = ConfigFile.getConfigPath(context);
		final File file = new File(configPath);
		// The stored md5 is sent only when a file exists; if preferences hold none, the request
		// without md5 is used.
		String configMd5 = null;
		if (file.exists()) {
			final AppSettings preferences = SharedPrefsSettings
							.getInstance(context);
			configMd5 = preferences.getConfigMd5();
		}

		MenuRequest request = null;
		if (configMd5 == null) {
			request = new MenuRequest(context);
		} else {
			request = new MenuRequest(context, configMd5);
		}

		// Returns at once; the reply reaches ConfigDownloadCallback later, which may start the
		// file download.
		request.fetchAsync(new ConfigDownloadCallback(context, configPath));
	}

	/**
	 * 判断配置文件是否过期
	 */
	static boolean isConfigStale(Context context) {
		// With a hypothetical timeoutMillis of 3,600,000, a file modified 90 minutes ago gives
		// 5,400,000 > 3,600,000, so it is stale.
		if (isConfigValid(context)) {
			return (System.currentTimeMillis() - (new File(ConfigFile
							.getConfigPath(context)))
							.lastModified()) > ConfigFile.timeoutMillis;
		}

		return true;
	}
}
