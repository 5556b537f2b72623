/*
 * Restores the rating controls after a failed rating: the grade button takes clicks again with its
 * rate label, a failure toast shows, and the rating bar accepts input again.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.utils.common.ToastUtils;

final class RatingFailTask implements Runnable {

	final CommentFragment owner;

	RatingFailTask(CommentFragment paramCommentFragment) {
		this.owner = paramCommentFragment;
	}

	@Override
	public final void run() {
		this.owner.gradeButton.setClickable(true);
		this.owner.gradeButton.setText("评分");
		ToastUtils.show(this.owner.getActivity(), "评分失败");
		this.owner.ratingBar.setIsIndicator(false);
	}
}
