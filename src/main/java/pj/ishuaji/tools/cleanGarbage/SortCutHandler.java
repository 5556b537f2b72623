/*
 * Drives ActCleanSortCut by message code. Code 1 prepares the scan and runs ScanThreadStarter 200
 * ms later, 2 shows the result, 3 finishes the activity, and any other code is ignored.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.os.Handler;
import android.os.Message;

final class SortCutHandler extends Handler {
    final ActCleanSortCut activity;

    SortCutHandler(ActCleanSortCut activity2) {
        activity = activity2;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            activity.prepareScan();
            // new Handler() binds to the looper of the thread handling this message, so
            // ScanThreadStarter runs on that thread after the delay.
            new Handler().postDelayed(new ScanThreadStarter(this), 200);
            break;
        case 2:
            activity.showResult();
            break;
        case 3:
            activity.finish();
            break;
        }
    }
}
