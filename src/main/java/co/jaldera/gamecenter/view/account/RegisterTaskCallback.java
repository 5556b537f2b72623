/*
 * Handles the registration reply for a RegisterTask. The text is decoded by ResponseParser and
 * read as JSON, then the outcome is reported to the presenter's view through showEmpty, onError or
 * onRetry. Both onSuccess and onEmpty end by calling removeFromQueue on the task.
 */
package co.jaldera.gamecenter.view.account;

import android.text.TextUtils;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.utils.ResponseParser;
import co.jaldera.gamecenter.utils.account.AccountManager;
import co.jaldera.gamecenter.utils.account.UserInfo;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

final class RegisterTaskCallback extends TextCallback {

	final RegisterTask task;

	private final String password;

	RegisterTaskCallback(RegisterTask task, String password) {
		this.task = task;
		// The password the person typed, saved with the account.
		this.password = password;
	}

	@Override
	public final void onEmpty() {
		task.presenter.view.onRetry();
		task.removeFromQueue();
	}

	@Override
	public final void onSuccess(String result) {
		RegisterTask task = this.task;
		String password = this.password;
		try {
			// 解析Response
			String json = ResponseParser.decode(result);
			JSONObject jo = new JSONObject(json);

			// Code 1 marks success. Any other code goes to the msg branch, or to onRetry if no msg
			// key is present.
			if (jo.has("code")	&& jo.getInt("code") == 1) {
				String ssid = jo.getString("ssid");

				// 解析用户信息
				UserInfo info = UserInfo.fromJson(jo, password);

				if (info == null) {
					task.presenter.view.onRetry();
				} else {
					AccountManager.getInstance().saveUser(info, ssid);
					task.presenter.view.showEmpty();
				}
			} else if (jo.has("msg")) {
				String msg = jo.getString("msg");
				// The message arrives URL-encoded; for example "Bad%20code" becomes "Bad code". A
				// malformed escape throws IllegalArgumentException, which is caught below and
				// turned into a retry.
				msg = URLDecoder.decode(msg);
				if (TextUtils.isEmpty(msg)) {
					task.presenter.view.onRetry();
				} else {
					task.presenter.view.onError(msg);
				}
			} else {
				task.presenter.view.onRetry();
			}
		} catch (JSONException | IllegalArgumentException e) {
			e.printStackTrace();
			task.presenter.view.onRetry();
		}
		this.task.removeFromQueue();
	}
}
