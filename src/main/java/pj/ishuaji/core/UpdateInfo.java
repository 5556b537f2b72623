/*
 * Parses a server update-check response into an immutable record and compares the offered version
 * with the installed one. The record holds the version code, an importance value, and a
 * URL-decoded icon URL, download URL and message. parse returns null when the response is null, is
 * not JSON, lacks a code of 1 or is missing any field, and logs no error.
 */
package pj.ishuaji.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateInfo {
	public final int verCode;
	public final int important;
	public final String iconUrl;
	public final String downloadUrl;
	public final String message;

	private UpdateInfo(int verCode, int important, String iconUrl, String downloadUrl,
			String message) {
		this.verCode = verCode;
		this.important = important;
		this.iconUrl = iconUrl;
		this.downloadUrl = downloadUrl;
		this.message = message;
	}

	public static UpdateInfo parse(String data) {
		UpdateInfo sU = null;

		if (isResponseOk(data)) {
			try {
				JSONObject obj = new JSONObject(data);
				// Reads from results, not from the result key that ConfigInfo uses.
				JSONObject resultJson = obj.getJSONObject("results");
				int verCode = resultJson.getInt("verCode");
				int important = resultJson.getInt("important");
				String iconUrl = URLDecoder.decode(resultJson.getString("icon"));
				String downloadUrl = URLDecoder.decode(resultJson.getString("downurl"));
				String message = URLDecoder.decode(resultJson.getString("text"));

				sU = new UpdateInfo(verCode, important, iconUrl, downloadUrl, message);
			} catch (JSONException e) {
			}
		}

		return sU;
	}

	private static boolean isResponseOk(String data) {
		if (data != null) {
			try {
				JSONObject resultJson = new JSONObject(data);

				if (resultJson.has("code") && resultJson.getInt("code") == 1)
					return true;
			} catch (JSONException e) {
				return false;
			}
		}

		return false;
	}

	public final boolean isUpdateAvailable(Context ctx) {
		try {
			int curVersionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 16384).versionCode;

			// Strict comparison: installed version 12 against offered version 13 reports an
			// update, but equal codes do not.
			return (curVersionCode < this.verCode);
		} catch (PackageManager.NameNotFoundException e) {
		}
		// An unknown package name also reports no update.
		return false;
	}
}
