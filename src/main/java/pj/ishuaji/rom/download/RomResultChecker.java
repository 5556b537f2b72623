/*
 * Accepts a cached or fetched reply only if it parses as a JSON object with a non-empty "results"
 * array. Null bodies, malformed JSON and {"results":[]} are all rejected.
 */
package pj.ishuaji.rom.download;

import org.json.JSONException;
import org.json.JSONObject;

import pj.ishuaji.store.ResultChecker;

final class RomResultChecker extends ResultChecker {
	final RomLoadTask task;

	RomResultChecker(RomLoadTask task) {
		this.task = task;
	}

	@Override
	protected final boolean isValidBody(String json) {
		if (json != null) {
			try {
				JSONObject object = new JSONObject(json);
				if (object.has("results") && object.getJSONArray("results").length() > 0) {
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return false;
	}

}
