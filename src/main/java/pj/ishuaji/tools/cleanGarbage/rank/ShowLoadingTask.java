/*
 * Shows the loading view and hides the rank container, count label, time and hint; unlike the
 * error state, it leaves emptyView as it is.
 */
package pj.ishuaji.tools.cleanGarbage.rank;

import android.view.View;

final class ShowLoadingTask implements Runnable {
  final FragGarbageRankByCount fragment;

  ShowLoadingTask(FragGarbageRankByCount fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.loadingView.setVisibility(View.VISIBLE);
    fragment.rankContainer.setVisibility(View.GONE);
    fragment.countLabel.setVisibility(View.GONE);
    fragment.reportTimeText.setVisibility(View.GONE);
    fragment.hintText.setVisibility(View.GONE);
  }
}
