/*
 * Parses list responses from the server. parsePageCount reads the page total, and parseItems
 * builds NetAppItems from the results array. For each entry, parseItems URL-decodes the text
 * fields and takes state and sizes from the download task with the same id, if one exists. It then
 * marks the item Complete when the app is installed or its APK already exists at the download
 * path.
 */
package co.jaldera.gamecenter.view.common.list;

import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.utils.DownloadPathUtils;
import co.jaldera.gamecenter.utils.ResponseParser;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class NetAppParser {

	final static int parsePageCount(String json) {
		// Stays 0 when the response is not a success or lacks an integer pagenum, so
		// PageLoadCallback, comparing its incremented page index against it, ends paging.
		int pageCount = 0;
		if (ResponseParser.isSuccess(json)) {
			try {
				JSONObject jsonResponse = new JSONObject(json);
				pageCount = jsonResponse.getInt("pagenum");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return pageCount;
	}

	/**
	 * Linear scan that returns the first task with this id, or null when none matches; a null list
	 * throws NullPointerException.
	 */
	private static DownloadInfo findTaskById(long appId, List<DownloadInfo> sources) {
		DownloadInfo result = null;
		for (DownloadInfo source : sources) {
			if (source.getId() == appId) {
				result = source;
				break;
			}
		}
		return result;
	}

	static List<NetAppItem> parseItems(String json,
			List<DownloadInfo> sources) {
		List<NetAppItem> result = new ArrayList<NetAppItem>();
		boolean parseResult = false;
		try {
			parseResult = ResponseParser.isSuccess(json);
			if (parseResult) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArry = jsonObject.getJSONArray("results");
				final int length = jsonArry.length();
				for (int i = 0; i < length; i++) {
					JSONObject itemObj = jsonArry.getJSONObject(i);
					int id = itemObj.getInt("id");
					// URLDecoder.decode(String) uses the platform default charset and throws
					// IllegalArgumentException on a malformed escape, which the outer catch
					// handles.
					String appName = URLDecoder.decode(itemObj
							.getString("appname"));
					String iconPath = URLDecoder.decode(itemObj
							.getString("iconpath"));
					String packageName = itemObj.getString("package");
					String catalogName = URLDecoder.decode(itemObj
							.getString("appcatalogname"));
					String downloadWeek = URLDecoder.decode(itemObj
							.getString("downloadweek"));
					String apkPath = URLDecoder.decode(itemObj
							.getString("apppath"));
					/* APP包大小 */
					String appSize = itemObj.getString("appsize");
					/* 评论数 */
					String comment = itemObj.getString("discusscount");
					int rating = itemObj.getInt("rate");
					DownloadInfo info = findTaskById(id, sources);
					// Defaults for an app with no download task: Unknown state and zero sizes,
					// which DownloadClickListener treats as a fresh download.
					DownloadState state = DownloadState.Unknown;
					long downloadedBytes = 0;
					long totalBytes = 0;
					if (info != null) {
						state = info.getState();
						downloadedBytes = info.getCurrentSize();
						totalBytes = info.getTotalSize();
					}
					// 已安装或安装包已下载时视为完成
					try {
						if (AppUtils.isInstalled(GameCenterApp.instance,
								packageName)) {
							state = DownloadState.Complete;
						}
						String cachedPath = DownloadPathUtils
								.getApkPath(packageName);
						if (new File(cachedPath).exists()) {
							state = DownloadState.Complete;
						}
					} catch (Exception e) {
					}
					NetAppItem item = new NetAppItem(id, appName,
							packageName, catalogName, iconPath, comment,
							downloadWeek, rating, appSize, apkPath,
							downloadedBytes, totalBytes, state);
					result.add(item);
				}
			}
		} catch (JSONException | IllegalArgumentException e) {
			e.printStackTrace();
			// A JSON error or bad escape in any entry discards every item parsed so far and
			// returns null. A non-success response instead returns an empty list, so callers must
			// handle both.
			result = null;
		}
		return result;
	}
}
