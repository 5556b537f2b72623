/*
 * Applies a captured battery intent to the detail screen's battery view when run, and does nothing
 * while that view is null.
 */
package app.temp.report;

import android.content.Intent;

final class BatteryLevelUpdater implements Runnable {
    final ActTempReportDetail detail;
    private final Intent intent;

    BatteryLevelUpdater(ActTempReportDetail detail, Intent pBundle) {
        this.detail = detail;
        this.intent = pBundle;
    }

    @Override
    public final void run() {
        if (this.detail.batteryView != null) {
            this.detail.batteryView.setBatteryLevel(this.intent);
        }
    }
}
