/*
 * Completion listener for a network search request: it stores the fetched body in the key-value
 * store under the request URL, passing the validator along, then parses the body into results for
 * the callback.
 */
package pj.ishuaji.search.soft;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.store.ResultChecker;

final class SearchRetryListener implements ResultListener
{
    private final SearchCallback callback;
    private final NetworkRequest request;
    private final ResultChecker validator;
    final SearchWorker worker;
    private final SortType sortType;
    
    SearchRetryListener(final SearchWorker worker, final NetworkRequest request, final ResultChecker validator, final SortType sortType, final SearchCallback callback) {
        super();
        this.worker = worker;
        this.request = request;
        this.validator = validator;
        this.sortType = sortType;
        this.callback = callback;
    }
    
    @Override
    public final void onResult(final String s, final ResultStatus resultStatus) {
        // Saving first lets a later SearchWorker for the same page URL find the body through the
        // store's exists check.
        this.worker.searcher.requester.save(this.request.getUrl(), s, this.validator);
        // The body may be null; handleResponse then finds no items and reports failure on page 1,
        // or completion on later pages.
        SoftSearchLoader.handleResponse(this.worker.searcher, this.sortType, s, this.callback);
    }
}
