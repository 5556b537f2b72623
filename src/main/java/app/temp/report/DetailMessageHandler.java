/*
 * Handler for the detail screen that, on message 1, builds a ReportListAdapter over the detail's
 * current consumers and sets it on the detail list; every other code is ignored. The list view is
 * touched on this handler's looper thread rather than on the thread that sent the message.
 */
package app.temp.report;

import android.os.Handler;
import android.os.Message;

final class DetailMessageHandler extends Handler {
    final ActTempReportDetail detail;

    DetailMessageHandler(ActTempReportDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.detail.detailList.setAdapter(new ReportListAdapter(this.detail, this.detail.consumers));
                return;
            default:
                return;
        }
    }
}
