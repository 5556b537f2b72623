/*
 * Applies a successful server rank response on the fragment's UI handler. It reveals the result
 * views and parses the result.top array into topItems. Through RankItem it reads the result.rank
 * array and reportTime, then redraws both lists. Finally it writes the lists into the primary or
 * secondary cache slots for app mode 1 or 2 and stores the report time for later cached displays.
 */
package pj.ishuaji.tools.cleanGarbage.rank;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pj.ishuaji.SoftApplication;

final class ApplyRankTask implements Runnable {
  final FragGarbageRankByCount fragment;
  private final String json;

  ApplyRankTask(FragGarbageRankByCount fragment, String json) {
    this.fragment = fragment;
    this.json = json;
  }

  @Override
  public final void run() {
    // Views are shown before parsing, so a JSONException from any parse step leaves them visible
    // and skips every step after it.
    try {
      fragment.emptyView.setVisibility(View.GONE);
      fragment.rankContainer.setVisibility(View.VISIBLE);
      fragment.countLabel.setVisibility(View.VISIBLE);
      fragment.reportTimeText.setVisibility(View.VISIBLE);
      fragment.hintText.setVisibility(View.VISIBLE);

      {
        FragGarbageRankByCount frag = fragment;
        String json = this.json;
        JSONObject result = new JSONObject(json).getJSONObject("result");
        List<RankItem> items = new LinkedList<RankItem>();
        JSONArray array = result.getJSONArray("top");
        // Each entry needs model, addr and r keys; a missing one throws and aborts the whole
        // update.
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          String model = item.getString("model");
          String addr = item.getString("addr");
          int rank = item.getInt("r");
          items.add(new RankItem(rank, model, addr));
        }
        frag.topItems = items;
      }
      fragment.surroundItems = RankItem.parseRankList(this.json);
      fragment.reportTime = RankItem.parseReportTime(this.json);
      fragment.displayRanks(fragment.topItems, fragment.surroundItems);

      {
        // Any other mode skips caching, yet the report time below is still stored.
        if (SoftApplication.instance2.getMode() == 1) {
          fragment.rankCache.saveTop(fragment.topItems);
          fragment.rankCache.saveSurround(fragment.surroundItems);
        } else if (SoftApplication.instance2.getMode() == 2) {
          fragment.rankCache.saveSecondaryTop(fragment.topItems);
          fragment.rankCache.saveSecondarySurround(fragment.surroundItems);
        }
      }
      {
        RankCache cache = fragment.rankCache;
        String time = fragment.reportTime;
        SharedPreferences.Editor edit = cache.context.getSharedPreferences("rankTimeTemp", Context.MODE_PRIVATE).edit();
        edit.putString("time", time);
        edit.commit();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
