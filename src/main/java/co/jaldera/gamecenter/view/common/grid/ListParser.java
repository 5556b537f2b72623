/*
 * Turns a JSON list response into DownloadItems and reads its page count. parseItems reads the
 * download manager's tasks once and parses each entry of results, merging in the state and sizes
 * of any matching task. An entry is marked Complete when its app is installed or its APK file
 * exists. An invalid response gives an empty list; a parse error gives the items read so far.
 */
package co.jaldera.gamecenter.view.common.grid;

import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.utils.DownloadPathUtils;
import co.jaldera.gamecenter.utils.ResponseParser;

import java.io.File;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ListParser {
	/**
	 * Returns -1 when the response fails ResponseParser.isValid or has no integer pagenum. In that
	 * case LoadCallback sees page 2 > -1 after the first page and stops paging.
	 */
	static int parsePageCount(String content) {
		int pagenum = -1;
		if (ResponseParser.isValid(content)) {
			try {
				JSONObject object = new JSONObject(content);
				pagenum = object.getInt("pagenum");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return pagenum;
	}

	/**
	 * Linear search by id. It returns null when no task matches, which leaves the item's default
	 * values in place.
	 */
	private static DownloadInfo findTask(long id, List listDownloadInfo) {
		Iterator iterator = listDownloadInfo.iterator();
		while (iterator.hasNext()) {
			DownloadInfo dm = (DownloadInfo)iterator.next();
			if (id == dm.getId()) {
				return dm;
			}
		}
		return null;
	}

	private static DownloadItem parseItem(JSONObject data, List tasks) throws JSONException {
		DownloadItem item = null;
		if (data == null) {
			item = null;
		} else {
			// A missing key throws JSONException, and parseItems catches it, which stops the whole
			// parse.
			long id = data.getLong("id");

			String appName = data.getString("appname");
			appName = URLDecoder.decode(appName);

			String apkPath = data.getString("apppath");
			String iconPath = data.getString("iconpath");
			String packageName = data.getString("package");

			String type = data.getString("appcatalogname");
			type = URLDecoder.decode(type);
			String size = data.getString("appsize");
			// For example, catalog Puzzle and size 12MB give "Puzzle | 12MB".
			String sizeText = new StringBuilder(String.valueOf(type)).append(" | ").append(size).toString();

			String savePath = DownloadPathUtils.getApkPath(packageName);
			DownloadState status = DownloadState.Unknown;
			// -1 means the sizes are unknown because there is no download task for this id.
			long downloadedBytes = -1;
			long totalBytes = -1;
			DownloadInfo task = findTask(id, tasks);
			if (task != null) {
				status = task.getState();
				downloadedBytes = task.getCurrentSize();
				totalBytes = task.getTotalSize();
			}

			try {
				// These checks run after the task merge, so an installed app or an existing file
				// overrides any task state. An exception here keeps the state already set.
				if (AppUtils.isInstalled(GameCenterApp.instance, packageName)) {
					status = DownloadState.Complete;
				}
				if (new File(savePath).exists()) {
					status = DownloadState.Complete;
				}
			} catch (Exception e) {
			}

			item = new DownloadItem(id, appName, savePath, apkPath, iconPath, packageName, sizeText, downloadedBytes,
					totalBytes, status);
		}
		return item;
	}

	static List parseItems(String content) {
		List tasks = DownloadManager.getInstance(GameCenterApp.instance).getTasks();
		List items = new LinkedList();
		boolean valid = ResponseParser.isValid(content);
		try {
			if (valid) {
				JSONArray jsonArray = new JSONObject(content).getJSONArray("results");
				int length = jsonArray.length();
				for (int i = 0; i < length; i++) {
					JSONObject data = jsonArray.getJSONObject(i);
					DownloadItem item = parseItem(data, tasks);
					if (item != null) {
						items.add(item);
					}
				}
			} else {
				return items;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return items;
		}
		return items;
	}
}
