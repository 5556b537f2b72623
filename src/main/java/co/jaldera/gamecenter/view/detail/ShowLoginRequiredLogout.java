/*
 * Does the same toast, logout and login navigation as ShowLoginRequired, but first hides the
 * fragment's gray loading overlay. CommentFragment posts it from showLoginRequiredLogout. Logout
 * runs before openLogin, so the account is already logged out when the login screen opens.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

import co.jaldera.framework.utils.common.ToastUtils;
import co.jaldera.gamecenter.utils.FragmentNavigator;
import co.jaldera.gamecenter.utils.account.AccountManager;

final class ShowLoginRequiredLogout implements Runnable {
  final CommentFragment fragment;

  ShowLoginRequiredLogout(CommentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.grayLoadingView.setVisibility(View.GONE);
    ToastUtils.show(fragment.getActivity(), "未登录 , 请先登录");
    AccountManager.getInstance().logout();
    FragmentNavigator.openLogin(fragment, true);
  }
}
