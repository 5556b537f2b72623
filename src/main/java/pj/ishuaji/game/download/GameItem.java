/*
 * One game row parsed from the server's JSON list, plus its mutable download state. Each parser
 * first checks the response with isSuccess, which requires a "code" field equal to 1. parseGames
 * then reads the "result" array, and parseTotalPages reads "total_page".
 */
package pj.ishuaji.game.download;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GameItem {
	String apkPath;
	long id;
	int downloadCount;
	String size;
	String packageName;
	String iconPath;
	int isNew;
	DownloadState state = DownloadState.Undownload;
	int downloadAll;
	int updateDownloadCount = 0;
	String description;
	String name;
	String md5;
	String listPath;

	private GameItem() {
	}

	/**
	 * Name, icon, size and package are URL-decoded with the platform default charset and trimmed;
	 * description is decoded but not trimmed; apppath, md5 and lp stay raw. A JSON error on any
	 * item clears the list, so callers get all games or none.
	 */
	static List parseGames(String json) {
		List gameList = new LinkedList();
		if (!isSuccess(json)) {
			return gameList;
		}

		try {
			JSONObject propertyObject = new JSONObject(json);
			JSONArray gameArray = propertyObject.getJSONArray("result");
			int count = gameArray.length();
			for (int i = 0; i < count; i++) {
				JSONObject rawItem = gameArray.getJSONObject(i);
				GameItem gameItem = new GameItem();
				gameItem.id = rawItem.getLong("id");
				gameItem.name = URLDecoder.decode(rawItem.getString("appname"))
						.trim();
				gameItem.iconPath = URLDecoder.decode(
						rawItem.getString("iconpath")).trim();
				gameItem.size = URLDecoder.decode(rawItem.getString("appsize"))
						.trim();
				gameItem.packageName = URLDecoder.decode(
						rawItem.getString("package")).trim();
				gameItem.downloadAll = rawItem.getInt("download_all");
				gameItem.apkPath = rawItem.getString("apppath");
				gameItem.description = URLDecoder.decode(rawItem
						.getString("appdesc"));
				gameItem.md5 = rawItem.getString("md5");
				gameItem.listPath = rawItem.getString("lp");
				gameItem.downloadCount = rawItem.getInt("dc");
				gameItem.updateDownloadCount = rawItem.getInt("ludc");
				// isnew may hold the literal string "null", which maps to 0 instead of failing
				// getInt.
				if (!"null".equals(rawItem.getString("isnew"))) {
					gameItem.isNew = rawItem.getInt("isnew");
				} else {
					gameItem.isNew = 0;
				}
				gameList.add(gameItem);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			gameList.clear();
		}
		return gameList;
	}

	static int parseTotalPages(String json) {
		// -1 means a failed response or a missing or non-integer total_page.
		int totalPages = -1;
		if (isSuccess(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				totalPages = jsonObject.getInt("total_page");
			} catch (JSONException e) {
			}
		}
		return totalPages;
	}

	static boolean isSuccess(String response) {
		if (response != null) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				// A null string, unparseable JSON or any code other than 1 counts as failure; code
				// 0, for example, returns false.
				if (jsonObject.has("code") && jsonObject.getInt("code") == 1) {
					return true;
				}
			} catch (JSONException e) {
			}
		}
		return false;
	}
}
