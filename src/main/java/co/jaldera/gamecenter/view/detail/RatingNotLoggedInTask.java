/*
 * Handles a rating attempt made without a login. The rating controls are re-enabled and a login
 * prompt is shown. The current account is then logged out, and the login page is opened from the
 * owner fragment.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.gamecenter.utils.FragmentNavigator;
import co.jaldera.gamecenter.utils.account.AccountManager;

final class RatingNotLoggedInTask implements Runnable {

	final CommentFragment owner;

	RatingNotLoggedInTask(CommentFragment paramCommentFragment) {
		this.owner = paramCommentFragment;
	}

	@Override
	public final void run() {
		owner.gradeButton.setClickable(true);
		owner.gradeButton.setText("评分");
		owner.showToast("您还没有登录,请先登录");
		owner.ratingBar.setIsIndicator(false);
		AccountManager.getInstance().logout();
		FragmentNavigator.openLogin(owner, true);
	}
}
