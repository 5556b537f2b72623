/*
 * Entry point for command broadcasts. It reads a command name and two string parameters, gets a
 * matching task from TaskFactory, and runs it on a new thread. Whether execute returned true is
 * passed on to onResult. A broadcast without a command does nothing, and unknown commands get the
 * no-op task.
 */
package pj.ishuaji.commucation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GreenBeanCmdReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String cmd = intent.getStringExtra("GreenBeanCmd");
        String extra1 = intent.getStringExtra("GreenBeanExtra_1");
        String extra2 = intent.getStringExtra("GreenBeanExtra_2");
        intent.getStringExtra("GreenBeanExtra_3");

        if (cmd != null) {
            final Task task = TaskFactory.getInstance().create(context, cmd, extra1, extra2);
            // Unpacking a bundle may take longer than a receiver may hold the main thread.
            new Thread() {
                @Override
                public void run() {
                    if (task.execute()) {
                        task.onResult(true);
                    } else {
                        task.onResult(false);
                    }
                }
            }.start();
        }
    }

}
