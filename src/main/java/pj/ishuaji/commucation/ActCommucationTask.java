/*
 * Task that opens ActCommucation from any context and logs the outcome. execute reports success as
 * soon as startActivity returns.
 */
package pj.ishuaji.commucation;

import android.content.Context;
import android.content.Intent;

final class ActCommucationTask implements Task {

    private final Context context;

    ActCommucationTask(Context context) {
        this.context = context;
    }

    @Override
    public final void onResult(boolean result) {
        GreenBeanLog.getInstance();
        if (result) {
            GreenBeanLog.log("ActCommucationSuccess");
        } else {
            GreenBeanLog.log("ActCommucationFail");
        }
    }

    @Override
    public final boolean execute() {
        Intent intent = new Intent();
        intent.setClass(context, ActCommucation.class);
        // NEW_TASK is required because the context may be a receiver's rather than an activity's.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

}
