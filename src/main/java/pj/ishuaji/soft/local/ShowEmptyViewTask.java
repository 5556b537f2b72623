/*
 * Main-thread step for an empty result. It hides the views passed as contentProgressLayout and
 * contentLoadingEmptyLayout and shows the one passed as loadingLayout. FragSoftLocal.showEmpty
 * passes its views in the matching order.
 */
package pj.ishuaji.soft.local;

import android.view.View;

final class ShowEmptyViewTask
  implements Runnable
{
  final FragSoftLocal fragment;
  private final View contentProgressLayout;
  private final View contentLoadingEmptyLayout;
  private final View loadingLayout;
  
  public ShowEmptyViewTask(FragSoftLocal fragment_, View contentProgressLayout_, View contentLoadingEmptyLayout_, View loadingLayout_)
  {
    this.fragment = fragment_;
    this.contentProgressLayout = contentProgressLayout_;
    this.contentLoadingEmptyLayout = contentLoadingEmptyLayout_;
    this.loadingLayout = loadingLayout_;
  }
  
  public final void run()
  {
    this.contentProgressLayout.setVisibility(View.GONE);
    this.contentLoadingEmptyLayout.setVisibility(View.GONE);
    this.loadingLayout.setVisibility(View.VISIBLE);
  }
}
