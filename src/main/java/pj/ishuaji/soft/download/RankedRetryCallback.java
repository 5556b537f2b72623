/*
 * Handles a fetched page of the sorted list. It saves the body under the request URL with the
 * checker, then hands it to SoftListLoader.handleSortedResult.
 */
package pj.ishuaji.soft.download;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.store.ResultChecker;

final class RankedRetryCallback implements ResultListener {

  public final void onResult(String body, ResultStatus status) {
    task.loader.httpClient.save(request.getUrl(), body, handler);
    
    // The sort type comes from the load task, so items are reported under the same type that was
    // requested.
    SoftListLoader.handleSortedResult(this.task.loader, this.sortType, body, this.callback);
  }

  RankedRetryCallback(RankedLoadTask task,
      NetworkRequest request, ResultChecker handler, SortType sortType,
      SoftListCallback listCallback) {
    this.task = task;
    this.request = request;
    this.handler = handler;
    this.sortType = sortType;
    this.callback = listCallback;
  }

  private final NetworkRequest request;
  private final ResultChecker handler;
  private final SoftListCallback callback;
  private final SortType sortType;
  final RankedLoadTask task;
}
