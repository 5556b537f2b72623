/*
 * Checker handed to the key-value store by SearchWorker and SearchRetryListener; a body passes
 * only if it is JSON with a non-empty results array.
 */
package pj.ishuaji.search.soft;

import org.json.JSONException;
import org.json.JSONObject;

import pj.ishuaji.store.ResultChecker;

final class SearchResultValidator extends ResultChecker
{
    final SearchWorker worker;
    
    SearchResultValidator(final SearchWorker worker) {
        super();
        this.worker = worker;
    }
    
    @Override
    protected final boolean isValidBody(final String s) {
        if (s != null) {
            // The loop body returns on its first pass: true for at least one result, false for an
            // empty or missing results array or for bad JSON.
            while (true) {
                try {
                    final JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.has("results") && jsonObject.getJSONArray("results").length() > 0) {
                        return true;
                    }
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                    return false;
                }
                return false;
            }
        }
        return false;
    }
}
