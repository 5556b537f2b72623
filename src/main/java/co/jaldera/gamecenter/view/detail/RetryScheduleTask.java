/*
 * Shows the comment list with the bottom text in place of the bottom spinner. If the owner has a
 * timer, a new timer task is scheduled 3000 ms later, one second longer than LoadingShowTask's
 * delay.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

final class RetryScheduleTask implements Runnable {

	final CommentFragment owner;

	RetryScheduleTask(CommentFragment paramCommentFragment) {
		this.owner = paramCommentFragment;
	}

	@Override
	public final void run() {
		this.owner.commentList.setVisibility(View.VISIBLE);
		this.owner.bottomLoadingView.setVisibility(View.GONE);
		this.owner.bottomTextView.setVisibility(View.VISIBLE);
		if (this.owner.timer != null)
			this.owner.timer.schedule(
					this.owner.newTimerTask(), 3000L);
	}
}
