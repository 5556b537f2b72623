/*
 * Accepts a ListLoadTask response body only when it is a JSON object whose result array has at
 * least one entry; parse errors are printed and give false.
 */
package pj.ishuaji.game.download;

import org.json.JSONException;
import org.json.JSONObject;

import pj.ishuaji.store.ResultChecker;

final class ListResultChecker extends ResultChecker {

	final ListLoadTask task;

	ListResultChecker(final ListLoadTask task) {
		this.task = task;
	}

	@Override
	protected final boolean isValidBody(final String body) {
		boolean isValid = false;
		if (body != null) {
			try {
				JSONObject object = new JSONObject(body);
				if (object.has("result")) {
					if (object.getJSONArray("result").length() > 0) {
						isValid = true;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return isValid;
	}
}
