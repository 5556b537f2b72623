/*
 * Background job that fetches one page of search results for the loader's current page index. When
 * the key-value store already holds a valid body for the request URL, it waits briefly, loads that
 * body and hands it straight to handleResponse. Otherwise it starts an async request whose
 * SearchRetryListener saves the response and then handles it.
 */
package pj.ishuaji.search.soft;

import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.request.SoftSearchRequest;

final class SearchWorker implements Runnable
{
    private final SearchCallback callback;
    final SoftSearchLoader searcher;
    private final SortType sortType;
    
    SearchWorker(final SoftSearchLoader searcher, final SortType sortType, final SearchCallback callback) {
        super();
        this.searcher = searcher;
        this.sortType = sortType;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        final SearchResultValidator searchResultValidator = new SearchResultValidator(this);
        // The page index is read here, when the worker runs; handleResponse advances it only after
        // this page is parsed.
        final SoftSearchRequest softSearchRequest = new SoftSearchRequest(this.searcher.activity, this.searcher.pageIndex, SoftApplication.instance2.getChannelId());
        if (this.searcher.requester.exists(softSearchRequest.getUrl(), searchResultValidator)) {
            // Stored pages still pause before delivery, 400 ms for the first page and 200 ms for
            // later ones; an interrupt only cuts the pause short.
            if (this.searcher.pageIndex != 1) {
                try {
                    Thread.sleep(200L);
                }
                catch (InterruptedException ex) {}
            }
            else {
                try {
                    Thread.sleep(400L);
                }
                catch (InterruptedException ex2) {}
            }
            final String load = this.searcher.requester.load(softSearchRequest.getUrl(), searchResultValidator);
            final ResultStatus status = ResultStatus.Good;
            SoftSearchLoader.handleResponse(this.searcher, this.sortType, load, this.callback);
            return;
        }
        softSearchRequest.fetchAsync(new SearchRetryListener(this, softSearchRequest, searchResultValidator, this.sortType, this.callback));
    }
}
