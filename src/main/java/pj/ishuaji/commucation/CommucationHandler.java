/*
 * Turns the message codes posted by ActCommucation into UI updates: 6 waiting text, 7 success
 * text, 9 error text, and 8 a charging toast. Codes with no case are ignored.
 */
package pj.ishuaji.commucation;

import android.os.Handler;
import android.os.Message;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class CommucationHandler extends Handler {

    final ActCommucation activity;

    CommucationHandler(final ActCommucation activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 6:
                activity.statusText.setText(R.string.commu_waiting);
                break;
            case 7:
                activity.statusText.setText(R.string.commu_success);
                break;
            case 8:
                // The toast uses the application context, so it still shows after onBatteryCharged
                // has finished the activity.
                Utils.showToast(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.commu_charging));
                break;
            case 9:
                activity.statusText.setText(R.string.commu_error);
                break;
        }
    }
}
