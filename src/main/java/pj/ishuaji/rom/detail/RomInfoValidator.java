/*
 * Cache check used by RomDetailController. A response body may be cached only if it parses as a
 * JSON object whose romInfo object has an id. Malformed JSON or a romInfo that is not an object
 * throws inside the try and yields false.
 */
package pj.ishuaji.rom.detail;

import org.json.JSONException;
import org.json.JSONObject;

import pj.ishuaji.store.ResultChecker;

final class RomInfoValidator extends ResultChecker {

	final RomDetailController owner;

	RomInfoValidator(RomDetailController owner) {
		this.owner = owner;
	}

	/**
	 * 当romInfo数据和romInfo中存在id的情况下返回true
	 */
	@Override
	protected final boolean isValidBody(String body) {
		try {
			JSONObject rootNode = new JSONObject(body);
			return rootNode.has("romInfo")
					&& rootNode.getJSONObject("romInfo").has("id");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
}
