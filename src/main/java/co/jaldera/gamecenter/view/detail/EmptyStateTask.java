package co.jaldera.gamecenter.view.detail;

import android.view.View;

final class EmptyStateTask implements Runnable {

	final CommentFragment owner;

	EmptyStateTask(CommentFragment paramCommentFragment) {
		this.owner = paramCommentFragment;
	}

	@Override
	public final void run() {
		// The empty state reuses the no-net view and hides the content and loading views.
		this.owner.noNetView.setVisibility(View.VISIBLE);
		this.owner.bottomBar.setVisibility(8);
		this.owner.scrollView.setVisibility(8);
		this.owner.loadingView.setVisibility(View.GONE);
	}
}
