/*
 * Applies a battery broadcast to the screen's current gauge when run through the activity's
 * handler, and does nothing while no gauge exists.
 */
package pj.ishuaji.tools.battery;

import android.content.Intent;

/**
 * 更新电池电量任务
 */
final class BatteryUpdateTask implements Runnable {
    private final Intent intent;
    final ActBattery owner;

    BatteryUpdateTask(ActBattery parent, Intent intent) {
        owner = parent;
        this.intent = intent;
    }

    @Override
    public final void run() {
        if (owner.batteryView != null)
            owner.batteryView.setBatteryLevel(intent);
    }
}
