/*
 * Receives broadcasts for the garbage screen. On the garbage action it stores the two skipped-size
 * extras on the screen and applies them through a static helper.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SizeUpdateReceiver extends BroadcastReceiver {
    
    final ActNewCleanGarbage activity;
    
    SizeUpdateReceiver(ActNewCleanGarbage activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if (ActNewCleanGarbage.GARBAGE_ACTION.equals(intent.getAction())) {
            // Each missing extra defaults to 0.
            activity.pendingSizeB = intent.getLongExtra("missOtherSize", 0);
            activity.pendingSizeA = intent.getLongExtra("missApkSize", 0);
            // Called only after both pending fields are set, so the helper sees the values from
            // the same broadcast.
            ActNewCleanGarbage.applyPendingSizes(activity);
        }
    }
}
