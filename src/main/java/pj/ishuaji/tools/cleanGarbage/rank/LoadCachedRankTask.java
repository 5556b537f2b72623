/*
 * Shows the last cached ranking when a live one is unavailable. For mode 1 it reads the top slots
 * from rankTopTemp directly through the cache's scratch fields and the surround slots through
 * loadSurround; for mode 2 it uses the secondary loaders. It then redraws both lists and sets the
 * report time from rankTimeTemp.
 */
package pj.ishuaji.tools.cleanGarbage.rank;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

final class LoadCachedRankTask implements Runnable {
  final FragGarbageRankByCount fragment;

  LoadCachedRankTask(FragGarbageRankByCount fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    // In any other mode the fragment's lists stay as they were and are redrawn unchanged.
    if (SoftApplication.instance2.getMode() == 1) {
      {
        FragGarbageRankByCount frag = this.fragment;
        RankCache cache = this.fragment.rankCache;
        SharedPreferences sp = cache.context.getSharedPreferences("rankTopTemp", Context.MODE_PRIVATE);
        List<RankItem> topItems = new LinkedList<RankItem>();
        // Yields as many entries as were saved, up to three.
        for (int i = 0; i < 3; i++) {
          if (!sp.contains("model" + i)) {
            break;
          }
          // A slot with a model but no addr repeats the addr read for the slot before it.
          cache.model = sp.getString("model" + i, cache.model);
          cache.addr = sp.getString("addr" + i, cache.addr);
          cache.rank = sp.getInt("rank" + i, cache.rank);
          topItems.add(new RankItem(cache.rank, cache.model, cache.addr));
        }
        frag.topItems = topItems;
      }
      this.fragment.surroundItems = this.fragment.rankCache.loadSurround();
    } else if (SoftApplication.instance2.getMode() == 2) {
      this.fragment.topItems = this.fragment.rankCache.loadSecondaryTop();
      this.fragment.surroundItems = this.fragment.rankCache.loadSecondarySurround();
    }
    this.fragment.displayRanks(this.fragment.topItems, this.fragment.surroundItems);
    {
      TextView timeText = this.fragment.reportTimeText;
      FragGarbageRankByCount frag = this.fragment;
      Object[] formatArgs = new Object[1];
      {
        RankCache cache = this.fragment.rankCache;
        // This read also updates cache.reportTime, so a missing key keeps the value that field
        // already holds.
        cache.reportTime = cache.context.getSharedPreferences("rankTimeTemp", Context.MODE_PRIVATE).getString("time", cache.reportTime);
        formatArgs[0] = cache.reportTime;
      }
      // getString on the fragment needs it attached, so after detachment the time text is left
      // alone.
      if (frag.isAdded()) {
        timeText.setText(frag.getString(R.string.rank_count_description, formatArgs));
      }
    }
  }
}
