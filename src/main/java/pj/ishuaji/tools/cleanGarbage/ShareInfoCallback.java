/*
 * Handles the share info reply by reading share and share1 from the JSON into the garbage screen's
 * share fields. A null reply is ignored, and parse errors are only logged.
 */
package pj.ishuaji.tools.cleanGarbage;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class ShareInfoCallback implements ResultListener {
    
    final ActNewCleanGarbage activity;
    
    ShareInfoCallback(ActNewCleanGarbage activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(String content, ResultStatus status) {
        // A null content leaves both share fields unchanged.
        if (content != null) {
            try {
                JSONObject json = new JSONObject(content);
                activity.shareUrl = json.getString("share");
                // If "share1" is missing, shareUrl is already updated but secondaryShareUrl is not.
                activity.secondaryShareUrl = json.getString("share1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
