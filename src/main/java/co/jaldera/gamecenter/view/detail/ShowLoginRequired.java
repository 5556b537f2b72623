/*
 * Posted when login is required. It shows a toast, logs out through AccountManager, then opens the
 * login screen via FragmentNavigator from this fragment. Unlike ShowLoginRequiredLogout, it leaves
 * the gray loading overlay as it is.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.utils.common.ToastUtils;
import co.jaldera.gamecenter.utils.FragmentNavigator;
import co.jaldera.gamecenter.utils.account.AccountManager;

final class ShowLoginRequired implements Runnable {
  final CommentFragment fragment;

  ShowLoginRequired(CommentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    ToastUtils.show(fragment.getActivity(), "未登录 , 请先登录");
    AccountManager.getInstance().logout();
    FragmentNavigator.openLogin(fragment, true);
  }
}
