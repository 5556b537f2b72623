/*
 * Network result listener for LatestSearchTask. It stores the response body under the request URL
 * using the task's checker, then reports it as a Ranked page through handleRankedResult.
 */
package pj.ishuaji.search.game;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.store.ResultChecker;

final class LatestRequestCallback implements ResultListener
{
    private final NetworkRequest request;
    private final ResultChecker handler;
    private final SearchCallback callback;
    final LatestSearchTask task;
    
    LatestRequestCallback(final LatestSearchTask task, final NetworkRequest request, final ResultChecker handler, final SearchCallback callback) {
        super();
        this.task = task;
        this.request = request;
        this.handler = handler;
        this.callback = callback;
    }
    
    @Override
    public final void onResult(final String s, final ResultStatus resultStatus) {
        // The response is saved before it is handled, so the next run of the same page URL can
        // load it from the store.
        this.task.controller.requestClient.save(this.request.getUrl(), s, this.handler);
        // Runs on whatever thread fetchAsync delivers on, not necessarily the UI thread.
        GameDownloadController.handleRankedResult(this.task.controller, s, this.callback);
    }
}
