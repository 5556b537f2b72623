package co.jaldera.gamecenter.view.detail;

/**
 * Defers a loadPage call on the owner, using the position captured at construction.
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
		this.owner.loadPage(position);
	}
}
