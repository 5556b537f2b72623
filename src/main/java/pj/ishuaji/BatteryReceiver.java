package pj.ishuaji;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pj.ishuaji.tools.battery.BatteryStatus;

final class BatteryReceiver extends BroadcastReceiver {
    final SoftApplication application;

    BatteryReceiver(final SoftApplication application) {
        this.application = application;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
            SoftApplication.batteryStatus = BatteryStatus.fromIntent(intent);
        }
    }
}
