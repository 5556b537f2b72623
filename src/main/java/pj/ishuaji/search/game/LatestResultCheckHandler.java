/*
 * Response validator for the Latest search: a body counts as valid only if it parses as a JSON
 * object whose "result" key holds a non-empty array.
 */
package pj.ishuaji.search.game;

import org.json.JSONException;
import org.json.JSONObject;

import pj.ishuaji.store.ResultChecker;

final class LatestResultCheckHandler extends ResultChecker
{
    final LatestSearchTask task;
    
    LatestResultCheckHandler(final LatestSearchTask task) {
        super();
        this.task = task;
    }
    
    @Override
    protected final boolean isValidBody(final String s) {
        boolean b = false;
        if (s == null) {
            return b;
        }
        try {
            final JSONObject jsonObject = new JSONObject(s);
            // A "result" value that is not an array throws JSONException and so also counts as
            // invalid.
            if (!jsonObject.has("result") || jsonObject.getJSONArray("result").length() <= 0) {
                return false;
            }
            b = true;
        }
        catch (JSONException ex) {
            // Malformed JSON is logged and treated as invalid rather than thrown.
            ex.printStackTrace();
            return b;
        }
        return b;
    }
}
