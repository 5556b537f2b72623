package pj.ishuaji.tools.superuser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Superuser update info from data/superuser/update.json: the superuser apk and the su binary,
 * each with its download url and MD5.
 */
public final class ApkFileInfo {
	public String primaryUrl;
	public String apkMd5;
	public String secondaryUrl;
	public String suMd5;

	private ApkFileInfo(String primaryUrl, String apkMd5, String secondaryUrl, String suMd5) {
		this.primaryUrl = primaryUrl;
		this.apkMd5 = apkMd5;
		this.secondaryUrl = secondaryUrl;
		this.suMd5 = suMd5;
	}

	public static ApkFileInfo parse(String jsonString) {
		if (jsonString != null)
			try {
				JSONObject json = new JSONObject(jsonString);
				if (json.optInt("code") != 1)
					return null;
				JSONObject apk = json.getJSONObject("superuser");
				JSONObject su = json.getJSONObject("su");
				return new ApkFileInfo(apk.getString("url"), apk.getString("md5"),
						su.getString("url"), su.getString("md5"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return null;
	}// end parse
}
