/*
 * Validator for the app-list response, also handed to the file cache: a response is valid only if
 * it parses as a JSON object whose "result" array has at least one element.
 */
package pj.ishuaji.download;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.cache.Validator;

final class ResultChecker implements Validator {

    final ListLoader loader;

    ResultChecker(ListLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean validate(String raw) {
        if (raw != null) {
            try {
                final JSONObject json = new JSONObject(raw);
                final JSONArray data = json.getJSONArray("result");
                // For example, {"result":[]} fails, and so do null and malformed text.
                return data.length() > 0;
            } catch (JSONException ignored) {
            }
        }
        return false;
    }
}
