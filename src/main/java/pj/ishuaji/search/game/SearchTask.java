/*
 * Background job started by GameDownloadController.loadPage for the current page. It builds the
 * page request and asks the key-value store whether an entry for that URL passes
 * SearchResultCheckHandler. If one does, it pauses, loads the body and calls handleResult on this
 * thread. Otherwise it fetches asynchronously, and SearchRequestCallback saves and handles the
 * response. Either way the page counter is advanced inside handleResult.
 */
package pj.ishuaji.search.game;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.request.AppSearchRequest;

final class SearchTask implements Runnable
{
    private final SortType sortType;
    private final SearchCallback callback;
    final GameDownloadController controller;
    
    SearchTask(final GameDownloadController controller, final SortType sortType, final SearchCallback callback) {
        super();
        this.controller = controller;
        this.sortType = sortType;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        final SearchResultCheckHandler searchResultCheckHandler = new SearchResultCheckHandler(this);
        // The request is keyed by page and channel only, so the sort type affects only how results
        // are reported.
        final NetworkRequest networkRequest = new AppSearchRequest(this.controller.activity, this.controller.page, SoftApplication.instance2.getChannelId());
        if (this.controller.requestClient.exists(networkRequest.getUrl(), searchResultCheckHandler)) {
            // A stored page is delayed, 400 ms for page 1 and 200 ms after, before being
            // delivered.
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
            final String load = this.controller.requestClient.load(networkRequest.getUrl(), searchResultCheckHandler);
            final GameDownloadController controller = this.controller;
            final SortType sortType = this.sortType;
            final ResultStatus good = ResultStatus.Good;
            GameDownloadController.handleResult(controller, sortType, load, this.callback);
        }
        else {
            networkRequest.fetchAsync(new SearchRequestCallback(this, networkRequest, searchResultCheckHandler, this.sortType, this.callback));
        }
    }
}
