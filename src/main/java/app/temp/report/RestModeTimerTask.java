/*
 * Runs on the Timer thread each second and only forwards the tick to the activity's UI thread as a
 * RestCountdownTick, since views may only be touched there.
 */
package app.temp.report;

import java.util.TimerTask;

final class RestModeTimerTask extends TimerTask {

    final ActRestMode owner;

    RestModeTimerTask(ActRestMode activity)
    {
        owner = activity;
    }

    /**
     * 这里将计时，然后扔到Ui线程刷新界面
     * @see java.util.TimerTask#run()
     */
    @Override
    public final void run()
    {
        owner.runOnUiThread(new RestCountdownTick(this));
    }

}
