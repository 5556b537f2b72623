package co.jaldera.gamecenter.view.detail;

/**
 * Defers showing the user's own rating, captured at construction, on the owner.
 */
final class PageLoadTask implements Runnable {

	private final int position;
	final CommentFragment owner;

	PageLoadTask(CommentFragment paramCommentFragment, int paramInt) {
		this.owner = paramCommentFragment;
		this.position = paramInt;
	}

	@Override
	public final void run() {
		this.owner.showUserRating(position);
	}
}
