/*
 * Turns the raw fetch result into a callback on the presenter's listener: a success code passes
 * the JSON on to be shown, and anything else falls back to the cache. It also stores the
 * response's share text in rankShareTemp for later shares.
 */
package pj.ishuaji.tools.cleanGarbage.rank;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class RankResponseHandler implements ResultListener {
  final RankPresenter presenter;

  RankResponseHandler(RankPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onResult(String result, ResultStatus status) {
    if (result != null) {
      try {
        JSONObject resultJo = new JSONObject(result);
        int code = resultJo.getInt("code");
        JSONObject resultObj = resultJo.getJSONObject("result");
        // A response lacking code, result or result.share throws here and ends in showCached, even
        // if the code was 1.
        this.presenter.share = resultObj.getString("share");

        if (this.presenter.share != null) {
          {
            RankCache cache = this.presenter.cache;
            String shareText = this.presenter.share;
            SharedPreferences.Editor edit = cache.context.getSharedPreferences("rankShareTemp", Context.MODE_PRIVATE).edit();
            edit.putString("share", shareText);
            edit.commit();
          }
        }

        // The share text is already saved by now, so it is kept even when the code is not 1.
        if (code == 1) {
          this.presenter.listener.showResult(result);
        } else {
          this.presenter.listener.showCached();
        }
      } catch (JSONException e) {
        e.printStackTrace();
        this.presenter.listener.showCached();
      }
    } else {
      this.presenter.listener.showCached();
    }
  }
}
