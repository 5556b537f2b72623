/*
 * Worker-thread job that loads one page of the category-filtered list. If the store already holds
 * the request URL, it sleeps 400 ms for page 1 or 200 ms for any other page, loads the stored body
 * and passes it to SoftListLoader.handlePagedResult. Otherwise it fetches the page asynchronously
 * and PagedRetryCallback handles the reply. For any page but 1, the callback's showNetworkError is
 * called first.
 */
package pj.ishuaji.soft.download;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.request.SoftFilterListRequest;

final class PagedLoadTask implements Runnable {
  public final void run() {
    if (loader.page != 1) {
      SortType sortType = SortType.Ranked;
      callback.showNetworkError();
    }
    PagedResponseHandler pagedResponseHandler = new PagedResponseHandler(this);
    NetworkRequest request = new SoftFilterListRequest(
        loader.activity, pageNum, categoryId, loader.page, pageSize);
    
    if (loader.httpClient.exists(request.getUrl(), pagedResponseHandler)) {
      if (loader.page == 1) {
        try {
          Thread.sleep(400L);
          // code below will be executed after 0.4 secs
        } catch (InterruptedException e) {}
      } else {
        try {
          Thread.sleep(200L);
        } catch (InterruptedException e) {}
      }
      
      String body = loader.httpClient.load(
          request.getUrl(), pagedResponseHandler);
      ResultStatus status = ResultStatus.Good;
      SoftListLoader.handlePagedResult(this.loader, body, this.callback);
      return;
    }
    request.fetchAsync(new PagedRetryCallback(this, request, pagedResponseHandler, callback));
  }

  /**
   * pageNum is only a request argument and not the page counter; the counter is read from
   * loader.page.
   */
  PagedLoadTask(SoftListLoader loader, SoftListCallback listCallback,
      int pageNum, int categoryId, int pageSize) {
    this.loader = loader;
    this.callback = listCallback;
    this.pageNum = pageNum;
    this.categoryId = categoryId;
    this.pageSize = pageSize;
  }

  final SoftListLoader loader;
  private final SoftListCallback callback;
  private final int pageNum;
  private final int categoryId;
  private final int pageSize;
}
