/*
 * Reads the count field from the download-count response and forwards it to the presenter's
 * HomeCallback as a badge number.
 */
package co.jaldera.gamecenter.view.download;

import co.jaldera.framework.utils.TextCallback;

import org.json.JSONObject;

final class DownloadCountCallback extends TextCallback {

	final DownloadCountTask parent;

	DownloadCountCallback(DownloadCountTask paramDownloadCountTask) {
		this.parent = paramDownloadCountTask;
	}

	@Override
	public final void onEmpty() {}

	@Override
	public final void onSuccess(String paramString) {
		// The count stays 0 when the body is not JSON or lacks count, so a bad response sets the
		// badge to 0. An empty response leaves the badge untouched.
		int i = 0;
		try {
			i = new JSONObject(paramString).getInt("count");
		} catch (Exception localException) {
		}
		this.parent.presenter.homeCallback.updateBadge(i);
	}
}
