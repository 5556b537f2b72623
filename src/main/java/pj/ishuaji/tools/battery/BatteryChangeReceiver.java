/*
 * Rebuilds and refreshes the battery screen's lower area on each battery-change broadcast. The
 * broadcast status picks the charging layout (currentLayout 1) or the discharging one (2). A
 * layout is inflated only when that choice changes, after which batteryView is re-resolved from
 * the activity. The gauge is refreshed from the broadcast itself 100 ms later through
 * BatteryUpdateTask on the activity's handler. The text fields are filled right away from
 * SoftApplication's stored BatteryStatus and the time since boot.
 */
package pj.ishuaji.tools.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pj.ishuaji.SoftApplication;
import pj.ishuaji.util.Utils;

/**
 * 电池状态变化广播接收类
 */
final class BatteryChangeReceiver extends BroadcastReceiver {
    final ActBattery owner;

    BatteryChangeReceiver(ActBattery parent) {
        super();
        owner = parent;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {

            // Repeated broadcasts in the same state keep the existing views; only a switch between
            // charging and discharging replaces them.
            if (owner.currentLayout != 1) {
                owner.currentLayout = 1;
                View view1 = owner.getLayoutInflater().inflate(2130903052, null);

                Battery battery1 = (Battery) view1.findViewById(2131165281);
                // The new gauge starts from the stored status, because the broadcast's own level
                // is only applied by the delayed task.
                battery1.setBatteryLevel(SoftApplication.getBatteryStatus());

                TextView statusText = (TextView) view1.findViewById(2131165282);
                if (SoftApplication.getBatteryStatus().status == BatteryManager.BATTERY_STATUS_FULL) {
                    owner.updateChargingLabel(true, statusText);
                } else {
                    owner.updateChargingLabel(false, statusText);
                }

                LinearLayout batteryLayout = (LinearLayout) owner.findViewById(2131165272);
                batteryLayout.removeAllViews();
                batteryLayout.addView(view1);
                // The gauge is fetched again from the activity after insertion, because any
                // previous one left with the old layout.
                owner.batteryView = (Battery) owner.findViewById(2131165281);
            }

        } else {
            if (owner.currentLayout != 2) {
                owner.currentLayout = 2;
                View view2 = owner.getLayoutInflater().inflate(2130903055, null);
                Battery battery2 = (Battery) view2.findViewById(2131165281);
                battery2.setBatteryLevel(SoftApplication.getBatteryStatus());
                LinearLayout batteryLayout = (LinearLayout) owner.findViewById(2131165272);
                batteryLayout.removeAllViews();
                batteryLayout.addView(view2);
                owner.batteryView = (Battery) owner.findViewById(2131165281);
            }
        }

        // 更新电池电量
        owner.handler.postDelayed(new BatteryUpdateTask(owner, intent), 100);

        // 更新电池状态
        if (owner.currentLayout == 1) {
            TextView statusText = (TextView) owner.findViewById(2131165282);
            if (statusText != null) {
                // "status" is the same key as BatteryManager.EXTRA_STATUS, so this reads the
                // broadcast's status, whereas the block above read the stored status.
                if (intent.getIntExtra("status", -1) == BatteryManager.BATTERY_STATUS_FULL) {
                    owner.updateChargingLabel(true, statusText);
                } else {
                    owner.updateChargingLabel(false, statusText);
                }
            }
        }

        BatteryStatus rightNow = SoftApplication.getBatteryStatus();
        if (owner.currentLayout == 1) {
            TextView curTemp = (TextView) owner.findViewById(2131165284);
            // Temperature arrives in tenths of a degree Celsius, and the integer division drops
            // the fraction, so 315 shows as 31.
            curTemp.setText(owner.getString(2131230997, rightNow.temperature / 10));

            TextView time = (TextView) owner.findViewById(2131165283);
            // A full battery shows a fixed message instead of a charge-time estimate.
            if (rightNow.status == BatteryManager.BATTERY_STATUS_FULL) {
                time.setText(owner.getString(2131231317));
            } else {
                time.setText(BatteryEstimator.formatChargeTime(rightNow));
            }
        } else if (owner.currentLayout == 2) {
            TextView totalTime = (TextView) owner.findViewById(2131165285);
            // Unlike the other fields, the remaining time also depends on device settings that
            // estimateTimeLeft reads at this moment.
            totalTime.setText(BatteryEstimator.estimateTimeLeft(owner));

            TextView talkTime = (TextView) owner.findViewById(2131165286);
            talkTime.setText(BatteryEstimator.formatTalkTime(rightNow));

            TextView videoTime = (TextView) owner.findViewById(2131165287);
            videoTime.setText(BatteryEstimator.formatVideoTime(rightNow));

            TextView musicTime = (TextView) owner.findViewById(2131165288);
            musicTime.setText(BatteryEstimator.formatMusicTime(rightNow));

            TextView idleTime = (TextView) owner.findViewById(2131165289);
            idleTime.setText(BatteryEstimator.formatStandbyTime(rightNow));

            TextView temper = (TextView) owner.findViewById(2131165290);
            temper.setText(owner.getString(2131230997, rightNow.temperature / 10));

            TextView state = (TextView) owner.findViewById(2131165291);
            // Shows a health description, not the charge status.
            state.setText(rightNow.getStatusText(owner));
        }

        // elapsedRealtime counts milliseconds since boot, including sleep, and this uptime label
        // is updated for both layouts.
        long now = SystemClock.elapsedRealtime();
        TextView upTime = (TextView) owner.findViewById(2131165280);
        upTime.setText(owner.getString(2131230996, Utils.formatDuration(now)));
    }
}
