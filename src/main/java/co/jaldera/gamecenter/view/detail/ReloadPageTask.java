/*
 * Restarts paging the same way as RefreshPageTask, but shows the host's loading view before
 * queueing the first page load.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;

final class ReloadPageTask extends QueuedTask
{
  final CommentPager pager;
  private final long commentId;
  private final int type;
  private final CommentSortOrder source;

  ReloadPageTask(final CommentPager pager, final TaskQueue promise, final long commentId, final int type, final CommentSortOrder source)
  {
    super(promise);
    this.pager = pager;
    this.commentId = commentId;
    this.type = type;
    this.source = source;
  }

  @Override
  protected final void execute()
  {
	// With page back at 1 the queued LoadPageTask skips showNoComments, and its callback clears
	// the old rows instead of appending; totalPages returns to unknown until that reply arrives.
	pager.page = 1;
	pager.totalPages = -1;
	pager.state.showLoadingView();
	pager.loadPage(this.commentId, this.type, this.source);
  }
}
