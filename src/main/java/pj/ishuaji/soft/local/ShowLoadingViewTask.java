/*
 * Main-thread step for a load in progress. By constructor position it hides the second and third
 * views and shows the fourth. FragSoftLocal.showLoading passes pagerImageLayout, loadingLayout and
 * contentLoadingEmptyLayout, so its contentLoadingEmptyLayout becomes visible.
 */
package pj.ishuaji.soft.local;

import android.view.View;

final class ShowLoadingViewTask
  implements Runnable
{
  final FragSoftLocal fragment;
  private final View pagerImageLayout;
  private final View contentProgressLayout;
  private final View loadingLayout;
  
  public ShowLoadingViewTask(FragSoftLocal fragment_, View pagerImageLayout_, View contentProgressLayout_, View loadingLayout_)
  {
    this.fragment = fragment_;
    this.pagerImageLayout = pagerImageLayout_;
    this.contentProgressLayout = contentProgressLayout_;
    this.loadingLayout = loadingLayout_;
  }
  
  public final void run()
  {
    this.pagerImageLayout.setVisibility(View.GONE);
    this.contentProgressLayout.setVisibility(View.GONE);
    this.loadingLayout.setVisibility(View.VISIBLE);
  }
}
