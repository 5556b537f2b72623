/*
 * Parses the update-check reply and signals the settings handler with codes. It always sends 2
 * first to close loading. It then sends 4 for a newer version, 5 when results or its verCode or
 * downurl are missing or the version is not newer, and 6 on a bad status or JSON that fails to
 * parse.
 */
package pj.ishuaji.tools.setting;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class VersionCheckCallback implements ResultListener {
	final ActSetting setting;

	VersionCheckCallback(final ActSetting setting) {
		this.setting = setting;
	}

	@Override
	public final void onResult(final String value, final ResultStatus status) {
		setting.handler.sendEmptyMessage(2);
		if (status == ResultStatus.Good) {
			try {
				final JSONObject result = new JSONObject(value);
				final int code = result.getInt("code");
				// Any other code sends nothing after 2, so the loading dialog closes with no
				// message.
				if (code == 0 || code == 1) {
					if (!result.isNull("results")) {
						final JSONObject results = result.getJSONObject("results");
						if (!results.isNull("verCode") && !results.isNull("downurl")) {
							setting.latestVersionCode = results.getInt("verCode");
							// icon and text are read with getString, which throws JSONException
							// when a key is absent. A reply without them therefore ends with 6.
							setting.iconUrl = URLDecoder.decode(results.getString("icon"));
							String downloadUrl = URLDecoder.decode(results.getString("downurl"));
							setting.newNotes = URLDecoder.decode(results.getString("text"));
							// For example, verCode 12 against installed 11 sends 4, while an equal
							// or lower verCode sends 5.
							if (setting.latestVersionCode > setting.app.getVersionCode()) {
								// Only the download URL waits for a newer version. The icon, notes
								// and version code are stored in every case.
								setting.downloadUrl = downloadUrl;
								setting.handler.sendEmptyMessage(4);
							} else {
								setting.handler.sendEmptyMessage(5);
							}
						} else {
							setting.handler.sendEmptyMessage(5);
						}
					} else {
						setting.handler.sendEmptyMessage(5);
					}
				}
			} catch (final JSONException e) {
				setting.handler.sendEmptyMessage(6);
			}
		} else {
			setting.handler.sendEmptyMessage(6);
		}
	}
}
