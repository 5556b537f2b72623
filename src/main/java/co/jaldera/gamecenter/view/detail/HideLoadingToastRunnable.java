/*
 * Hides the gray loading view that ShowViewRunnable shows and displays a fixed comment-failure
 * toast; it changes views, so it belongs on the main thread.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

import co.jaldera.framework.utils.common.ToastUtils;

final class HideLoadingToastRunnable implements Runnable
{
  final CommentFragment fragment;

  HideLoadingToastRunnable(final CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run ()
  {
    this.fragment.grayLoadingView.setVisibility(View.GONE);
    ToastUtils.showToast(fragment.getActivity(), "评论失败");
  }
}
