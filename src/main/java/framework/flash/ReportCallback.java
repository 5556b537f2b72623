/*
 * Handles the reply to a flash report sent by ReportRunnable. A JSON body with a "code" key marks
 * the report accepted and resets FlashRomReceiver.pendingFlashKind to UNKNOWN. A null body, a body
 * without "code" or unparseable JSON leaves pendingFlashKind set. In every case onReportFinished
 * runs after the parse attempt.
 */
package framework.flash;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.flash.install.FlashAction;

final class ReportCallback implements ResultListener {
    final ReportRunnable parent;

    ReportCallback(final ReportRunnable outer) {
        this.parent = outer;
    }

    @Override
    public final void onResult(String content, ResultStatus status) {
        try {
            if (content != null) {
                JSONObject json = new JSONObject(content);
                if (json.has("code")) {
                    FlashRomReceiver.onReportAccepted();
                    FlashRomReceiver.pendingFlashKind = FlashAction.UNKNOWN;
                }
            }
        } catch (JSONException e) {
        }
        FlashRomReceiver.onReportFinished();
    }
}
