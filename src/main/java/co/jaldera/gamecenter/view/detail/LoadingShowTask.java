/*
 * Shows the comment page with the list hidden and the bottom text showing. If the owner has a
 * timer, a fresh task from newTimerTask is scheduled 2000 ms later.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

final class LoadingShowTask implements Runnable {

	final CommentFragment owner;

	LoadingShowTask(CommentFragment paramCommentFragment) {
		this.owner = paramCommentFragment;
	}

	@Override
	public final void run() {
		this.owner.bottomBar.setVisibility(View.VISIBLE);
		this.owner.scrollView.setVisibility(View.VISIBLE);
		this.owner.loadingView.setVisibility(View.GONE);
		this.owner.bottomLoadingView.setVisibility(View.GONE);
		this.owner.bottomTextView.setVisibility(View.VISIBLE);
		this.owner.commentList.setVisibility(View.GONE);
		// With no timer nothing is scheduled, and the page stays in this state.
		if (this.owner.timer != null)
			this.owner.timer.schedule(
					this.owner.newTimerTask(), 2000L);
	}
}
