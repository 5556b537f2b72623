/*
 * Switches the comment page to its no-network state: the no-net view is shown and the bottom bar,
 * scroll view and loading view of the owner fragment are hidden.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

final class EmptyStateTask implements Runnable {

	final CommentFragment owner;

	EmptyStateTask(CommentFragment paramCommentFragment) {
		this.owner = paramCommentFragment;
	}

	@Override
	public final void run() {
		this.owner.noNetView.setVisibility(View.VISIBLE);
		this.owner.bottomBar.setVisibility(View.GONE);
		this.owner.scrollView.setVisibility(View.GONE);
		this.owner.loadingView.setVisibility(View.GONE);
	}
}
