/*
 * One immutable rank row (rank number, model, addr), plus static parsers for the result object of
 * the server response.
 */
package pj.ishuaji.tools.cleanGarbage.rank;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RankItem {
  final int rank;
  final String model;
  final String addr;

  RankItem(int rank, String model, String addr) {
    this.rank = rank;
    this.model = model;
    this.addr = addr;
  }

  /**
   * Parses result.rank, the surrounding entries; any missing field throws JSONException to the
   * caller instead of being skipped.
   */
  static List parseRankList(String json) throws JSONException {
    JSONObject result = new JSONObject(json).getJSONObject("result");
    List<RankItem> items = new LinkedList<RankItem>();
    JSONArray array = result.getJSONArray("rank");
    for (int i = 0; i < array.length(); i++) {
      JSONObject item = array.getJSONObject(i);
      String model = item.getString("model");
      String addr = item.getString("addr");
      int rank = item.getInt("r");
      items.add(new RankItem(rank, model, addr));
    }
    return items;
  }

  /**
   * Unlike parseRankList, this swallows parse errors and returns null, which leaves the fragment's
   * time text unchanged.
   */
  static String parseReportTime(String json) {
    String reportTime = null;
    try {
      JSONObject result = new JSONObject(json).getJSONObject("result");
      reportTime = result.getString("reportTime");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return reportTime;
  }
}
