/*
 * Starts a rank request and routes its outcome to a RankCallback through RankResponseHandler,
 * keeping the latest share text and its own RankCache for that handler.
 */
package pj.ishuaji.tools.cleanGarbage.rank;

import android.content.Context;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.util.FrameworkConfig;

public final class RankPresenter {
  RankCallback listener;
  Context context;
  ResultListener callback;
  String share;
  RankCache cache;

  public RankPresenter(Context context, RankCallback listener) {
    this.callback = new RankResponseHandler(this);
    this.context = context;
    this.listener = listener;
    this.cache = new RankCache(context);
  }

  /**
   * Calls showError first; with a network it fetches asynchronously, otherwise it calls
   * showLoading and sends nothing.
   */
  public final void requestRank(String rankType) {
    this.listener.showError();
    if (FrameworkConfig.getInstance(this.context).isNetworkAvailable()) {
      new RankRequest(this.context, rankType).fetchAsync(this.callback);
    } else {
      this.listener.showLoading();
    }
  }
}
