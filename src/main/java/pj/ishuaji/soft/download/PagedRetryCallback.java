/*
 * Handles a fetched page of the filtered list. It saves the body under the request URL together
 * with the response checker, then passes the same body to SoftListLoader.handlePagedResult.
 */
package pj.ishuaji.soft.download;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.store.ResultChecker;

final class PagedRetryCallback implements ResultListener {

  public final void onResult(String body, ResultStatus status) {
    // The status argument is never read; the body is saved and then handled whatever the status
    // is.
    task.loader.httpClient.save(request.getUrl(), body, handler);
    
    SoftListLoader.handlePagedResult(this.task.loader, body, this.callback);
  }

  PagedRetryCallback(PagedLoadTask task,
      NetworkRequest request, ResultChecker handler,
      SoftListCallback listCallback) {
    this.task = task;
    this.request = request;
    this.handler = handler;
    this.callback = listCallback;
  }
  
  final PagedLoadTask task;

  private final NetworkRequest request;
  private final ResultChecker handler;
  private final SoftListCallback callback;
}
