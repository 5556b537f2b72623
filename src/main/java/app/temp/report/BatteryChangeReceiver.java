/*
 * Reacts to a battery broadcast by showing the charging page when status is 2 or 5 (charging or
 * full in BatteryManager terms) and the battery info page otherwise. It then hands the same intent
 * to the detail screen to refresh level, charge state, battery texts and uptime.
 */
package app.temp.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BatteryChangeReceiver extends BroadcastReceiver {
    final ActTempReportDetail detail;

    BatteryChangeReceiver(ActTempReportDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra gives -1, which falls to the battery info page.
        int current = intent.getIntExtra("status", -1);
        if (current == 2 || current == 5) {
            this.detail.showChargingPage();
        } else {
            this.detail.showBatteryInfoPage();
        }
        this.detail.postBatteryChanged(intent);
        this.detail.updateChargeStatus(intent);
        this.detail.updateBatteryTexts();
        this.detail.updateUptimeText();
    }
}
