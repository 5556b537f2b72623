/*
 * Posted by CommentFragment.showSpecialCharWarning. It hides the gray loading overlay and shows a
 * toast asking the user not to type special characters.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

import co.jaldera.framework.utils.common.ToastUtils;

final class ShowSpecialCharWarning implements Runnable {
  final CommentFragment fragment;

  ShowSpecialCharWarning(CommentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.grayLoadingView.setVisibility(View.GONE);
    ToastUtils.show(fragment.getActivity(), "请不要输入特殊字符哦~");
  }
}
