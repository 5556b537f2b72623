/*
 * Handles only BATTERY_CHANGED broadcasts and ignores other actions. It reads level, scale, plug
 * type and status from the intent and looks up status text in the detail screen's resources. Any
 * exception raised along the way is caught and dropped, so a bad intent does not fail the
 * broadcast.
 */
package app.temp.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

final class BatteryStatusReceiver extends BroadcastReceiver {
    final ActTempReportDetail detail;

    BatteryStatusReceiver(ActTempReportDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean isBatteryChanged = "android.intent.action.BATTERY_CHANGED".equals(intent.getAction());
        try {
            if (isBatteryChanged) {
                int current = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                // Level is scaled to a percentage with integer division: level 45 and scale 50
                // give 90. A scale of 0 throws ArithmeticException, which the catch below absorbs.
                new StringBuilder(String.valueOf(String.valueOf(current * 100 / scale))).append("%").toString();
                Resources res = this.detail.getResources();
                int acCharge = intent.getIntExtra("plugged", 0);
                int status = intent.getIntExtra("status", 1);
                // Status 2 is BatteryManager's charging value. A plugged value of 1 (AC) picks one
                // string, and any other positive value picks the alternative.
                if (status == 2) {
                    String strACCharging = res.getString(2131231814);
                    if (acCharge > 0) {
                        new StringBuilder(String.valueOf(strACCharging)).append(" ")
                                .append(res.getString(acCharge == 1 ? 2131231808 : 2131231809)).toString();
                    }
                } else if (status == 3) {
                    // 3, 4 and 5 are the discharging, not charging and full values; anything else,
                    // including the default 1, takes the last string.
                    res.getString(2131231810);
                } else if (status == 4) {
                    res.getString(2131231811);
                } else if (status == 5) {
                    res.getString(2131231812);
                } else {
                    res.getString(2131231813);
                }
            }
        } catch (Exception e) {
        }
    }
}
