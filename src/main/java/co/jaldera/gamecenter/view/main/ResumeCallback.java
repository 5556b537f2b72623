package co.jaldera.gamecenter.view.main;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.AppConfig;
import co.jaldera.gamecenter.utils.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the update switch from the config the server sends for the channel.
 */
final class ResumeCallback extends TextCallback {
	final ActMain activity;

	ResumeCallback(ActMain activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String content) {
		if (ResponseParser.isSuccess(content)) {
			try {
				JSONObject json = new JSONObject(content);
				if (json.has("update")) {
					AppConfig.updateEnabled = json.getInt("update") == 1;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onEmpty() {
	}
}
