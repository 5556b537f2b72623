/*
 * Shows a loaded batch of comments on the owner fragment. All status views and both spinners are
 * hidden, and the list is made visible. The batch then either starts a new adapter or is appended
 * to the current one.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

import java.util.List;

final class ListUpdateTask implements Runnable {

	/**
	 * True when this batch replaces the list instead of extending it.
	 */
	private final boolean refresh;
	private final List items;
	final CommentFragment owner;

	ListUpdateTask(CommentFragment paramCommentFragment, boolean paramBoolean,
			List paramList) {
		this.owner = paramCommentFragment;
		this.refresh = paramBoolean;
		this.items = paramList;
	}

	@Override
	public final void run() {
		this.owner.noNetView.setVisibility(View.GONE);
		this.owner.bottomBar.setVisibility(View.VISIBLE);
		this.owner.scrollView.setVisibility(View.VISIBLE);
		this.owner.loadingView.setVisibility(View.GONE);
		this.owner.bottomLoadingView.setVisibility(View.GONE);
		this.owner.commentList.setVisibility(View.VISIBLE);
		// A missing adapter or a refresh builds a fresh CommentAdapter from this batch alone,
		// dropping earlier rows. Otherwise the batch is appended, and notifyDataSetChanged redraws
		// the list.
		if ((this.owner.commentList.getAdapter() == null) || (refresh)) {
			this.owner.commentList.setFocusable(false);
			this.owner.commentAdapter = new CommentAdapter(this.owner
					.getActivity(), this.items, this.owner.commentPresenter);
			this.owner.commentList
					.setAdapter(this.owner.commentAdapter);
		} else {
			this.owner.commentAdapter.addComments(this.items);
			this.owner.commentAdapter.notifyDataSetChanged();
		}
	}
}
