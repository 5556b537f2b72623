/*
 * Worker-thread job that loads one page of the sorted list. When the store already holds the
 * request URL, it waits 400 ms for page 1 or 200 ms for any other page, then loads the stored body
 * and passes it to SoftListLoader.handleSortedResult. Otherwise RankedRetryCallback handles the
 * asynchronous fetch.
 */
package pj.ishuaji.soft.download;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.request.SoftListRequest;

final class RankedLoadTask implements Runnable {
  public final void run() {
    RankedResponseHandler rankedResponseHandler = new RankedResponseHandler(this);
    // Arguments go in the order pageNum, pageSize, loader.page, which differs from the order used
    // for the filtered request.
    NetworkRequest request = new SoftListRequest(
        loader.activity, pageNum, pageSize, loader.page);
    
    if (loader.httpClient.exists(request.getUrl(), rankedResponseHandler)) {
      if (loader.page == 1) {
        try {
          Thread.sleep(400L);
        } catch (InterruptedException e) {}
      } else {
        try {
          Thread.sleep(200L);
        } catch (InterruptedException e) {}
      }
      
      String body = loader.httpClient.load(
          request.getUrl(), rankedResponseHandler);
      ResultStatus status = ResultStatus.Good;
      SoftListLoader.handleSortedResult(this.loader, this.sortType, body, this.callback);
      return;
    }
    request.fetchAsync(new RankedRetryCallback(this, request, rankedResponseHandler, sortType, callback));
  }

  RankedLoadTask(SoftListLoader loader, int pageNum, int pageSize,
      SortType sortType, SoftListCallback callback) {
    this.loader = loader;
    this.pageNum = pageNum;
    this.pageSize = pageSize;
    this.sortType = sortType;
    this.callback = callback;
  }

  final SoftListLoader loader;
  private final SoftListCallback callback;
  private final SortType sortType;
  private final int pageNum;
  private final int pageSize;
}
