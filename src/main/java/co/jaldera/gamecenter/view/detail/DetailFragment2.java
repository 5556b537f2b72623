/*
 * Hosts the app detail screen: a two-tab bar above a ViewPager whose pages come from
 * DetailPagerAdapter. Tab clicks move the pager, and page changes update the tab selection, so the
 * two stay in step whichever side changes. It acts as the DetailHost for its child fragments. It
 * hands them the id stored by newInstance and posts their comment-count updates as a
 * CommentCountUpdater. The title stored alongside the id is shown both when the views are injected
 * and whenever the page is shown again.
 */
package co.jaldera.gamecenter.view.detail;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.BaseFragment;

public final class DetailFragment2 extends BaseFragment
    implements ViewPager.OnPageChangeListener, View.OnClickListener, DetailHost {

  /**
   * Stores id and title under "_id" and "_title"; getDetailId and getArgString read them back and
   * expect these arguments to be present.
   */
  public static DetailFragment2 newInstance(long id, String title) {
    DetailFragment2 f = new DetailFragment2();
    Bundle args = new Bundle();
    args.putLong("_id", id);
    args.putString("_title", title);
    f.setArguments(args);
    return f;
  }

  private View tabLeft;
  View tabRight;
  private ViewPager pager;

  private String getArgString(String key) {
    String v = getArguments().getString(key);
    // An empty or missing title becomes null, so showTitle receives null rather than an empty
    // string.
    return TextUtils.isEmpty(v) ? null : v;
  }

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.gc_frag_detail, container, false);
  }

  @Override protected final TaskQueue getPresenter() {
    // This container supplies no task queue of its own.
    return null;
  }

  @Override public final void injectViews(View content, Bundle savedInstanceState) {
    super.injectViews(content, savedInstanceState);
    showTitle(getArgString("_title"));
  }

  @Override public final void onPageShown() {
    super.onPageShown();
    showTitle(getArgString("_title"));
  }

  @Override public final long getDetailId() {
    // Falls back to 0 when "_id" was never stored.
    return getArguments().getLong("_id", 0);
  }

  @Override public final void setCommentCount(int count) {
    // Tab text is changed inside a runnable handed to post, not directly here.
    post(new CommentCountUpdater(this, count));
  }

  @Override protected final void initView(View content, Bundle savedInstanceState) {
    super.initView(content, savedInstanceState);
    View tabContainer = content.findViewById(R.id.widget_classifybar);
    // Hides the middle button to turn the three-button bar into two tabs. The left tab starts
    // selected to match the pager's first page.
    tabContainer.findViewById(R.id.btn_medium).setVisibility(View.GONE);
    tabContainer.findViewById(R.id.btn_left).setSelected(true);
    ((TextView) tabContainer.findViewById(R.id.txt_left)).setText(R.string.frag_detail_tag_content);
    ((TextView) tabContainer.findViewById(R.id.txt_right)).setText(getString(R.string.frag_detail_tag_comment_format, "获取中"));
    tabContainer = content.findViewById(R.id.widget_classifybar);
    tabLeft = tabContainer.findViewById(R.id.btn_left);
    tabLeft.setOnClickListener(this);
    tabRight = tabContainer.findViewById(R.id.btn_right);
    tabRight.setOnClickListener(this);
    pager = (ViewPager) content.findViewById(R.id.vp_detail);
    pager.setAdapter(new DetailPagerAdapter(this.getChildFragmentManager()));
    pager.setOnPageChangeListener(this);
  }

  @Override public final void onPageScrolled(int i, float v, int i2) {
  }

  @Override public final void onPageSelected(int pos) {
    // Positions other than 0 and 1 are ignored, matching the adapter's two pages.
    if(pos == 0) {
      tabLeft.setSelected(true);
      tabRight.setSelected(false);
    } else if(pos == 1) {
      tabLeft.setSelected(false);
      tabRight.setSelected(true);
    }
  }

  @Override
  public final void onPageScrollStateChanged(int position) {
  }

  @Override
  public final void onClick(View v) {
    if(v == this.tabLeft) {
      pager.setCurrentItem(0);
    } else if(v == this.tabRight) {
      pager.setCurrentItem(1);
    }
  }

  @Override
  protected final PageType getPageType() {
    return PageType.Detail;
  }
}
