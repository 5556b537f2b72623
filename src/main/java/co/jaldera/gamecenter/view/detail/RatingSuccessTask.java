/*
 * Locks the rating controls after a successful rating: the grade button stops taking clicks and
 * shows the rated label, a success toast appears, and the rating bar becomes read-only.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.utils.common.ToastUtils;

final class RatingSuccessTask implements Runnable {

	final CommentFragment owner;

	RatingSuccessTask(CommentFragment paramCommentFragment) {
		this.owner = paramCommentFragment;
	}

	@Override
	public final void run() {
		this.owner.gradeButton.setClickable(false);
		this.owner.gradeButton.setText("已评");
		ToastUtils.show(this.owner.getActivity(), "评分成功");
		this.owner.ratingBar.setIsIndicator(true);
	}
}
