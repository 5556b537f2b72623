/*
 * Main-thread step for a loaded result. It installs a new LocalSoftListAdapter over the list and
 * routes item taps and long taps to the fragment. Visibility follows parameter position: the
 * fourth and fifth views are hidden and the sixth is shown. FragSoftLocal.showList passes
 * loadingLayout, contentLoadingEmptyLayout and pagerImageLayout in that order, so the fragment's
 * pagerImageLayout becomes visible.
 */
package pj.ishuaji.soft.local;

import android.view.View;
import android.widget.ListView;

import java.util.List;

final class ShowListTask
  implements Runnable
{
  final FragSoftLocal fragment;
  private final ListView listView;
  private final List<AppInfo> list;
  private final View pagerImageLayout;
  private final View contentLoadingEmptyLayout;
  private final View loadingLayout;
  
  public ShowListTask(FragSoftLocal fragment_, ListView listView_, List<AppInfo> list_, View pagerImageLayout_, View contentLoadingEmptyLayout_, View loadingLayout_)
  {
    this.fragment = fragment_;
    this.listView = listView_;
    this.list = list_;
    this.pagerImageLayout = pagerImageLayout_;
    this.contentLoadingEmptyLayout = contentLoadingEmptyLayout_;
    this.loadingLayout = loadingLayout_;
  }
  
  public final void run()
  {
    this.listView.setAdapter(new LocalSoftListAdapter(this.fragment, this.list));
    this.listView.setOnItemClickListener(this.fragment);
    this.listView.setOnItemLongClickListener(this.fragment);
    this.pagerImageLayout.setVisibility(View.GONE);
    this.contentLoadingEmptyLayout.setVisibility(View.GONE);
    this.loadingLayout.setVisibility(View.VISIBLE);
  }
}
