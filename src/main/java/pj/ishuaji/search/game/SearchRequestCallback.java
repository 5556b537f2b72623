/*
 * Network result listener for SearchTask. It stores the response body under the request URL, using
 * the task's checker. It then hands the body to handleResult with the sort type that started the
 * search.
 */
package pj.ishuaji.search.game;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.store.ResultChecker;

final class SearchRequestCallback implements ResultListener
{
    private final NetworkRequest request;
    private final ResultChecker handler;
    private final SortType sortType;
    private final SearchCallback callback;
    final SearchTask task;
    
    SearchRequestCallback(final SearchTask task, final NetworkRequest request, final ResultChecker handler, final SortType sortType, final SearchCallback callback) {
        super();
        this.task = task;
        this.request = request;
        this.handler = handler;
        this.sortType = sortType;
        this.callback = callback;
    }
    
    @Override
    public final void onResult(final String s, final ResultStatus resultStatus) {
        // Saving first lets the next run of the same page URL find it in the store and skip the
        // network.
        this.task.controller.requestClient.save(this.request.getUrl(), s, this.handler);
        // Runs on whatever thread fetchAsync delivers on, so the SearchCallback must handle
        // off-UI-thread calls.
        GameDownloadController.handleResult(this.task.controller, this.sortType, s, this.callback);
    }
}
