package co.jaldera.gamecenter.utils.account;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.framework.view.ResultCallback;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.utils.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reloads the logged-in account's info from the account server.
 */
public final class AccountHelper {

	private AccountHelper() {
	}

	/**
	 * The callback hears true when the info was taken, false otherwise.
	 */
	public static void updateAccount(final ResultCallback callback) {
		HttpUtils.request(null, "http://accounts.service.example/userinfo",
				GameCenterApp.instance.buildParams(true), new UpdateCallback(callback));
	}

	private static final class UpdateCallback extends TextCallback {
		private final ResultCallback callback;

		UpdateCallback(ResultCallback callback) {
			this.callback = callback;
		}

		@Override
		public final void onSuccess(String content) {
			boolean taken = false;
			if (ResponseParser.isSuccess(content)) {
				try {
					UserInfo info = UserInfo.fromJson(new JSONObject(content), null);
					if (info != null) {
						AccountManager.getInstance().updateInfo(info);
						taken = true;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			callback.onResult(taken, null);
		}

		@Override
		public final void onEmpty() {
			callback.onResult(false, null);
		}
	}
}
