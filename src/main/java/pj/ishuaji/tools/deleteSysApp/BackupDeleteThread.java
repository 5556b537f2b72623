/*
 * Runs the controller's deleteSystemApps over the activity's backupList off the UI thread; any
 * Exception is printed and ErrorToastRunnable is posted to the UI thread.
 */
package pj.ishuaji.tools.deleteSysApp;

final class BackupDeleteThread extends Thread
{
    BackupDeleteThread(ActBackUpAndDelete activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        try
        {
            activity.controller.deleteSystemApps(activity.backupList);
        }
        catch (Exception e)
        {
            e.printStackTrace();

            activity.runOnUiThread(new ErrorToastRunnable(this));
        }
    }

    final ActBackUpAndDelete activity;
}
