/*
 * Checks bodies of the sorted list. Only JSON holding a non-empty results array passes; null
 * bodies, bad JSON and missing or empty arrays all fail.
 */
package pj.ishuaji.soft.download;

import org.json.JSONException;
import org.json.JSONObject;

import pj.ishuaji.store.ResultChecker;

final class RankedResponseHandler extends ResultChecker {

  protected final boolean isValidBody(String body) {
    if (body == null) {
      return false;
    }
    boolean ok = false;
    try {
      JSONObject jsonObject = new JSONObject(body);
      if (jsonObject.has("results") && jsonObject.getJSONArray("results").length() > 0)
        ok = true;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return ok;
  }

  RankedResponseHandler(RankedLoadTask task) {
    super();
    this.task = task;
  }

  final RankedLoadTask task;
}
