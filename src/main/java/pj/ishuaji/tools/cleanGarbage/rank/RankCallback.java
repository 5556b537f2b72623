/*
 * Display states the presenter and response handler ask the rank fragment to show.
 */
package pj.ishuaji.tools.cleanGarbage.rank;

interface RankCallback {
  void showCached();

  void showLoading();

  void showError();

  void showResult(String json);
}
