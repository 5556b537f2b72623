/*
 * Switches the fragment to its empty state: emptyView is shown, and the loading view, rank
 * container, count label, time and hint are hidden.
 */
package pj.ishuaji.tools.cleanGarbage.rank;

import android.view.View;

final class ShowErrorTask implements Runnable {
  final FragGarbageRankByCount fragment;

  ShowErrorTask(FragGarbageRankByCount fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.emptyView.setVisibility(View.VISIBLE);
    fragment.loadingView.setVisibility(View.GONE);
    fragment.rankContainer.setVisibility(View.GONE);
    fragment.countLabel.setVisibility(View.GONE);
    fragment.reportTimeText.setVisibility(View.GONE);
    fragment.hintText.setVisibility(View.GONE);
  }
}
