/*
 * Turns the app-info response into an AppItem and reports it to the presenter's current item
 * callback. Every field comes from the JSON's info object. Name, catalog and description are
 * URL-decoded, and the local APK path is derived from the package name. A parsed item goes to
 * onData and then onClear; an empty response or a parse failure goes to onHidden.
 */
package co.jaldera.gamecenter.view.download;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.utils.DownloadPathUtils;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

final class AppInfoCallback extends TextCallback {

	final LoadAppTask parent;

	AppInfoCallback(LoadAppTask paramLoadAppTask) {
		this.parent = paramLoadAppTask;
	}

	@Override
	public final void onEmpty() {
		this.parent.presenter.state.onHidden();
	}

	@Override
	public final void onSuccess(String paramString) {
		// Callbacks go through presenter.state at the moment of the call, so after
		// HomePresenter.stop they reach ItemCallback.EMPTY instead of the fragment.
		HomePresenter localHomePresenter = this.parent.presenter;
		AppItem localAppItem = null;
		try {
			JSONObject localJSONObject1 = new JSONObject(paramString)
					.getJSONObject("info");
			localAppItem = new AppItem(localJSONObject1.getString("apppath"),
					localJSONObject1.getString("appsize"), localJSONObject1
							.getString("package"), localJSONObject1
							.getString("iconpath"), URLDecoder
							.decode(localJSONObject1
									.getString("appname")), URLDecoder
							.decode(localJSONObject1
									.getString("appcatalogname")), URLDecoder
							.decode(localJSONObject1
									.getString("appdesc")),
					localJSONObject1.getInt("rate"), localJSONObject1
							.getInt("id"), DownloadPathUtils
							.getApkPath(localJSONObject1
									.getString("package")));
		} catch (JSONException localException) {
			localException.printStackTrace();
		}
		// The item stays null when any getString or getInt throws, for example when the rate key
		// is missing, so one bad field hides the whole item.
		if (localAppItem != null) {

			localHomePresenter.state.onData(localAppItem);
			localHomePresenter.state.onClear();
		} else {
			localHomePresenter.state.onHidden();
		}
	}
}
