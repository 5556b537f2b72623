/*
 * Parses a server JSON response into the four device-configuration strings under its result
 * object. It returns null when the response is null, has no code of 1, or lacks any of those
 * fields.
 */
package pj.ishuaji.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigInfo {
	/**
	 * A returned instance always has success set to true. Text that is not valid JSON passes the
	 * isResponseOk check but then fails when it is parsed here, so it also yields null.
	 */
	public static ConfigInfo parse(String data) {
		ConfigInfo configInfo = null;

		if (isResponseOk(data)) {
			try {
				configInfo = new ConfigInfo();

				JSONObject resultJson = new JSONObject(data).getJSONObject("result");

				configInfo.success = true;
				configInfo.mobileType = resultJson.getString("mobile_type");
				configInfo.recovery = resultJson.getString("recovery");
				configInfo.jalderaPatch = resultJson.getString("jaldera_patch");
				configInfo.md5 = resultJson.getString("md5");
			} catch (JSONException e) {
				e.printStackTrace();
				configInfo = null;
			}
		}

		return configInfo;
	}

	private static boolean isResponseOk(String data) {
		if (data != null) {
			try {
				JSONObject resultJson = new JSONObject(data);

				if (resultJson.has("code") && resultJson.getInt("code") == 1)
					return true;
			} catch (JSONException e) {
				return true;
			}
		}

		return false;
	}


	public boolean success = false;
	public String mobileType = null;
	public String recovery;
	public String jalderaPatch;
	public String md5 = null;
}
