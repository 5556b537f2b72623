/*
 * Background job that loads one page of the Latest list for the controller's current page. If the
 * key-value store already has an entry for the request URL, it waits briefly and then loads it.
 * The store's check uses LatestResultCheckHandler. The stored body is handled on this thread.
 * Otherwise it starts an asynchronous fetch, and LatestRequestCallback saves and handles the
 * response.
 */
package pj.ishuaji.search.game;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.request.AppSearchRequest;

final class LatestSearchTask implements Runnable
{
    private final SearchCallback callback;
    final GameDownloadController controller;
    
    LatestSearchTask(final GameDownloadController controller, final SearchCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        final LatestResultCheckHandler latestResultCheckHandler = new LatestResultCheckHandler(this);
        // The URL depends on the page, so each page has its own stored entry.
        final NetworkRequest networkRequest = new AppSearchRequest(this.controller.activity, this.controller.page, SoftApplication.instance2.getChannelId());
        if (this.controller.requestClient.exists(networkRequest.getUrl(), latestResultCheckHandler)) {
            // Stored pages are delivered after a pause, 400 ms for the first page and 200 ms for
            // later ones, instead of immediately.
            if (this.controller.page == 1) {
                try {
                    Thread.sleep(400L);
                }
                catch (InterruptedException ex) {}
            }
            else {
                try {
                    Thread.sleep(200L);
                }
                catch (InterruptedException ex2) {}
            }
            final String load = this.controller.requestClient.load(networkRequest.getUrl(), latestResultCheckHandler);
            final GameDownloadController controller = this.controller;
            final ResultStatus good = ResultStatus.Good;
            GameDownloadController.handleRankedResult(controller, load, this.callback);
        }
        else {
            networkRequest.fetchAsync(new LatestRequestCallback(this, networkRequest, latestResultCheckHandler, this.callback));
        }
    }
}
