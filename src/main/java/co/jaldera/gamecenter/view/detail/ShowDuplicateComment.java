/*
 * Posted by CommentFragment.showDuplicateComment. It hides the gray loading overlay, then shows a
 * toast that the comment was rejected as a repeat.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

import co.jaldera.framework.utils.common.ToastUtils;

final class ShowDuplicateComment implements Runnable {
  final CommentFragment fragment;

  ShowDuplicateComment(CommentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.grayLoadingView.setVisibility(View.GONE);
    ToastUtils.show(fragment.getActivity(), "不能重复评论");
  }
}
