/*
 * Validity check for stored detail bodies, used by SoftDetailController as the ResultChecker for
 * its key-value store. A body counts as valid only if it parses as JSON and has a results object
 * that contains an id.
 */
package pj.ishuaji.soft.detail;

import org.json.JSONException;
import org.json.JSONObject;

import pj.ishuaji.store.ResultChecker;

final class DetailResponseValidator extends ResultChecker {
    final SoftDetailController owner;

    DetailResponseValidator(SoftDetailController softdetailcontroller) {
        super();
        owner = softdetailcontroller;
    }

    @Override
    protected final boolean isValidBody(String s) {
        boolean flag;
        try {
            JSONObject jsonObject = new JSONObject(s);
            if(jsonObject.has("results"))
                if(jsonObject.getJSONObject("results").has("id")) {
                    flag = true;
                } else {
                    flag = false;
                }
            else{
                flag = false;
            }
        } catch (JSONException e) {
            // Malformed JSON is reported as an invalid body rather than thrown to the store.
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }
}
