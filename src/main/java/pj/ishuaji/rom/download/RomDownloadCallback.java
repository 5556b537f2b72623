/*
 * Receives the server reply for a ROM page. It first stores the text in the loader's cache under
 * the request URL, checked by the given ResultChecker. It then passes the same text to the loader,
 * which parses it and reports to the listener for the category the page was requested for.
 */
package pj.ishuaji.rom.download;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.request.SortOrder;
import pj.ishuaji.store.ResultChecker;

final class RomDownloadCallback implements ResultListener {
   final RomLoadTask task;
   private final NetworkRequest request;
   private final ResultChecker checker;
   private final SortOrder category;
   private final RomNetListener listener;

   RomDownloadCallback(RomLoadTask task, NetworkRequest request, ResultChecker checker, SortOrder category, RomNetListener listener) {
      this.task = task;
      this.request = request;
      this.checker = checker;
      this.category = category;
      this.listener = listener;
   }

   @Override
   public final void onResult(String result, ResultStatus status) {
      // Caching comes first, so the saved copy exists before handleResponse reports to the
      // listener.
      this.task.loader.cacheStore.save(this.request.getUrl(), result, this.checker);
      this.task.loader.handleResponse(this.category, result, this.listener);
   }
}
