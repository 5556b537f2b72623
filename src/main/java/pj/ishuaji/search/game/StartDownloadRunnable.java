/*
 * Runnable that asks the fragment's GameDownloadController to start downloading one game item,
 * which is skipped if a task already exists.
 */
package pj.ishuaji.search.game;

final class StartDownloadRunnable implements Runnable
{
    private final GameItem item;
    final FragGameSearch search;
    
    StartDownloadRunnable(final FragGameSearch search, final GameItem item) {
        super();
        this.search = search;
        this.item = item;
    }
    
    @Override
    public final void run() {
        this.search.loader.startDownload(this.item);
    }
}
