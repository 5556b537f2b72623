/*
 * Handles the network reply for a detail request. A body whose code field is 1 is saved in the
 * controller's key-value store under the request URL and then passed to the view. A null body, any
 * other code, or JSON that cannot be parsed all reach the view as NOREQUEST.
 */
package pj.ishuaji.soft.detail;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class DetailLoadCallback implements ResultListener
{
  final SoftDetailController owner;

  DetailLoadCallback(SoftDetailController softdetailcontroller)
  {
    this.owner = softdetailcontroller;
  }

  @Override
  public final void onResult(String json, ResultStatus resultstatus)
  {
    // Rebuilds the same URL that loadDetail built from softId, so the cache key matches the one
    // loadDetail checked.
    String url = new DetailRequest(this.owner.activity, this.owner.softId).getUrl();
    if (json == null) {
      this.owner.view.showError(LoadError.NOREQUEST);
    }
    else
      try {
        int code = new JSONObject(json).getInt("code");
        if ((code == 1) && (json != null))
        {
          this.owner.cacheStore.save(url, json, this.owner.cache);
          this.owner.view.showResult(json);
        }
        else
        {
          this.owner.view.showError(LoadError.NOREQUEST);
        }
      } catch (JSONException e) {
        this.owner.view.showError(LoadError.NOREQUEST);
        e.printStackTrace();
      }
  }
}
