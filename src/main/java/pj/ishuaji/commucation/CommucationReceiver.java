/*
 * Translates broadcasts into callback calls. A battery change whose status is discharging, not
 * charging or unknown triggers onBatteryCharged. A local command broadcast carrying
 * ActCommucationSuccess or ActCommucationFail, matched ignoring case, triggers onSuccess or
 * onFailure.
 */
package pj.ishuaji.commucation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class CommucationReceiver extends BroadcastReceiver {

    final CommucationState state;

    CommucationReceiver(final CommucationState state) {
        this.state = state;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        if (action.equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)) {
            // A missing status defaults to charging, so an intent without the extra never closes
            // the screen.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
            if (status == BatteryManager.BATTERY_STATUS_DISCHARGING || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_UNKNOWN) {
                state.callback.onBatteryCharged();
            }
        } else if (action.equals("pj.ishuaji.action.GREENBEAN_CMD_LOCAL")) {
            // Command strings other than the two results are ignored.
            String cmd = intent.getStringExtra("GreenBeanCmd");
            if (cmd.equalsIgnoreCase("ActCommucationSuccess")) {
                state.callback.onSuccess();
            } else if (cmd.equalsIgnoreCase("ActCommucationFail")) {
                state.callback.onFailure();
            }
        }

    }
}
