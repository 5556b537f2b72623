/*
 * Cache validator for detail bodies. A body counts as valid only when it parses as JSON with a
 * "result" object that has an "id" key. Parse failures are logged and count as invalid.
 */
package pj.ishuaji.game.detail;

import org.json.JSONException;
import org.json.JSONObject;

import pj.ishuaji.store.ResultChecker;

final class ValidatingJsonCallback extends ResultChecker {
    final GameDetailLoader parent;

    ValidatingJsonCallback(GameDetailLoader parent) {
        this.parent = parent;
    }

    @Override
    protected final boolean isValidBody(String body) {
        boolean valid = false;

        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("result")
                    && jsonObject.getJSONObject("result").has("id"))
                valid = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return valid;
    }
}
