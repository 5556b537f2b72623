/*
 * Persists up to three rank entries per list in SharedPreferences, with one file per list and
 * mode: rankTopTemp and rankSurroundTemp for mode 1, rankTopTemp2 and rankSurroundTemp2 for mode
 * 2. Each entry occupies the slot keys model{i}, addr{i} and rank{i}. The save methods write and
 * prune slots in one commit, and the loaders rebuild RankItem lists from slot 0 upward. Other
 * classes also use the context field to reach the rankTimeTemp and rankShareTemp files, and
 * reportTime and shareText hold the last values read from them.
 */
package pj.ishuaji.tools.cleanGarbage.rank;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedList;
import java.util.List;

public final class RankCache {
  Context context;
  /**
   * Scratch values shared across loads. Each read falls back to them; a load stops at the first
   * missing slot.
   */
  String model;
  String addr;
  int rank;
  /**
   * Starting value for the cached report time, replaced whenever LoadCachedRankTask reads
   * rankTimeTemp.
   */
  String reportTime;
  /**
   * Stays null until a share text is read from rankShareTemp.
   */
  String shareText;

  public RankCache(Context context) {
    this.reportTime = "0000-00-00";
    this.context = context;
  }

  /**
   * Mode 1 surrounding entries; an empty file gives an empty list, and a fourth or later saved
   * slot is never read.
   */
  public final List loadSurround() {
    SharedPreferences sp = this.context.getSharedPreferences("rankSurroundTemp", Context.MODE_PRIVATE);
    List<RankItem> topItems = new LinkedList<RankItem>();
    // Reads slots 0 to 2, up to the first missing one.
    for (int i = 0; i < 3; i++) {
      if (!sp.contains("model" + i)) {
        break;
      }
      this.model = sp.getString("model" + i, this.model);
      this.addr = sp.getString("addr" + i, this.addr);
      this.rank = sp.getInt("rank" + i, this.rank);
      topItems.add(new RankItem(this.rank, this.model, this.addr));
    }
    return topItems;
  }

  /**
   * Example: saving two items writes slots 0 and 1 and removes slot 2. Saving five writes slots 0
   * to 4, but loads read only 0 to 2, and later saves never remove slots 3 and 4.
   */
  public final void saveTop(List topItems) {
    SharedPreferences.Editor edit = this.context.getSharedPreferences("rankTopTemp", Context.MODE_PRIVATE).edit();
    // Writes as many slots as the list holds and removes any remaining slots up to slot 2, so no
    // entry from an older save is kept.
    for (int i = 0; i < topItems.size(); i++) {
      edit.putString("model" + i, ((RankItem) topItems.get(i)).model);
      edit.putString("addr" + i, ((RankItem) topItems.get(i)).addr);
      edit.putInt("rank" + i, ((RankItem) topItems.get(i)).rank);
    }
    for (int i = topItems.size(); i < 3; i++) {
      edit.remove("model" + i);
      edit.remove("addr" + i);
      edit.remove("rank" + i);
    }
    // commit() writes synchronously, so the data is stored before the caller continues.
    edit.commit();
  }

  /**
   * Mode 2 counterpart for the top slots; the mode 1 top slots are read inline by
   * LoadCachedRankTask.
   */
  public final List loadSecondaryTop() {
    SharedPreferences sp = this.context.getSharedPreferences("rankTopTemp2", Context.MODE_PRIVATE);
    List<RankItem> topItems = new LinkedList<RankItem>();
    for (int i = 0; i < 3; i++) {
      if (!sp.contains("model" + i)) {
        break;
      }
      this.model = sp.getString("model" + i, this.model);
      this.addr = sp.getString("addr" + i, this.addr);
      this.rank = sp.getInt("rank" + i, this.rank);
      topItems.add(new RankItem(this.rank, this.model, this.addr));
    }
    return topItems;
  }

  /**
   * Same slot layout and pruning as saveTop, in the mode 1 surround file.
   */
  public final void saveSurround(List topItems) {
    SharedPreferences.Editor edit = this.context.getSharedPreferences("rankSurroundTemp", Context.MODE_PRIVATE).edit();
    for (int i = 0; i < topItems.size(); i++) {
      edit.putString("model" + i, ((RankItem) topItems.get(i)).model);
      edit.putString("addr" + i, ((RankItem) topItems.get(i)).addr);
      edit.putInt("rank" + i, ((RankItem) topItems.get(i)).rank);
    }
    for (int i = topItems.size(); i < 3; i++) {
      edit.remove("model" + i);
      edit.remove("addr" + i);
      edit.remove("rank" + i);
    }
    edit.commit();
  }

  /**
   * Mode 2 surrounding entries, read the same way as loadSurround.
   */
  public final List loadSecondarySurround() {
    SharedPreferences sp = this.context.getSharedPreferences("rankSurroundTemp2", Context.MODE_PRIVATE);
    List<RankItem> topItems = new LinkedList<RankItem>();
    for (int i = 0; i < 3; i++) {
      if (!sp.contains("model" + i)) {
        break;
      }
      this.model = sp.getString("model" + i, this.model);
      this.addr = sp.getString("addr" + i, this.addr);
      this.rank = sp.getInt("rank" + i, this.rank);
      topItems.add(new RankItem(this.rank, this.model, this.addr));
    }
    return topItems;
  }

  /**
   * Mode 2 top list, written the same way as saveTop.
   */
  public final void saveSecondaryTop(List topItems) {
    SharedPreferences.Editor edit = this.context.getSharedPreferences("rankTopTemp2", Context.MODE_PRIVATE).edit();
    for (int i = 0; i < topItems.size(); i++) {
      edit.putString("model" + i, ((RankItem) topItems.get(i)).model);
      edit.putString("addr" + i, ((RankItem) topItems.get(i)).addr);
      edit.putInt("rank" + i, ((RankItem) topItems.get(i)).rank);
    }
    for (int i = topItems.size(); i < 3; i++) {
      edit.remove("model" + i);
      edit.remove("addr" + i);
      edit.remove("rank" + i);
    }
    edit.commit();
  }

  /**
   * Mode 2 surround list, written the same way as saveTop.
   */
  public final void saveSecondarySurround(List topItems) {
    SharedPreferences.Editor edit = this.context.getSharedPreferences("rankSurroundTemp2", Context.MODE_PRIVATE).edit();
    for (int i = 0; i < topItems.size(); i++) {
      edit.putString("model" + i, ((RankItem) topItems.get(i)).model);
      edit.putString("addr" + i, ((RankItem) topItems.get(i)).addr);
      edit.putInt("rank" + i, ((RankItem) topItems.get(i)).rank);
    }
    for (int i = topItems.size(); i < 3; i++) {
      edit.remove("model" + i);
      edit.remove("addr" + i);
      edit.remove("rank" + i);
    }
    edit.commit();
  }
}
