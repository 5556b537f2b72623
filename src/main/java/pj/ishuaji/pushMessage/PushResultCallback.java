/*
 * Receives the asynchronous pull result and hands the raw message, whatever its status, to a
 * PushMessageRunnable posted on the receiver's handler, so parsing and notifying run on that
 * handler's thread.
 */
package pj.ishuaji.pushMessage;

import android.content.Context;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class PushResultCallback implements ResultListener {

    final AlarmPushMessageReceiver receiver;
    private final Context context;

    PushResultCallback(final AlarmPushMessageReceiver alarmPushMessageReceiver, final Context context) {
        this.receiver = alarmPushMessageReceiver;
        this.context = context;
    }

    @Override
    public final void onResult(final String message, final ResultStatus status) {
        receiver.handler.post(new PushMessageRunnable(this, message, context));
    }

}
