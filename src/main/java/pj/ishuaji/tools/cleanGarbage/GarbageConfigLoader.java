/*
 * Starts an online fetch and reports progress to a CleanProgressListener. load always calls
 * onScanStart first. When online use is enabled, it hands ShareResponseHandler to
 * ClearRankLoader.fetchAsync; otherwise it calls onScanFinish at once. The handler later fills
 * shareUrl and secondaryShareUrl.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.Context;

public final class GarbageConfigLoader {
   CleanProgressListener listener;
   Context context;
   cn.seltavex.framework.download2.ResultListener shareCallback = new ShareResponseHandler(this);
   ContextHolder2 shareStore;
   String shareUrl;
   String secondaryShareUrl;

   public GarbageConfigLoader(Context context, CleanProgressListener listener) {
      this.context = context;
      this.listener = listener;
      this.shareStore = new ContextHolder2(context);
   }

   public final void load() {
      this.listener.onScanStart();
      if(cn.seltavex.framework.util.FrameworkConfig.getInstance(this.context).isOnlineEnabled()) {
         (new ClearRankLoader(this.context)).fetchAsync(this.shareCallback);
      } else {
         this.listener.onScanFinish();
      }
   }
}
