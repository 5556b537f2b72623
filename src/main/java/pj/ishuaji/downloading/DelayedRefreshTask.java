/*
 * Runs on its own thread: waits four seconds, then reloads both lists unless the activity is
 * finishing. An interrupt only ends the wait early.
 */
package pj.ishuaji.downloading;

final class DelayedRefreshTask implements Runnable
{
    final ActDownloading activity;

    /**
     * 延迟4秒后再次加载下载列表
     */
    DelayedRefreshTask(final ActDownloading activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        try
        {
            Thread.sleep(4000);
        } catch (InterruptedException e)
        {
            /* 忽略 */
        }
        if (!activity.isFinishing())
        {
            activity.controller.refresh();
        }
    }
}
