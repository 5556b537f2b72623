/*
 * Restarts paging from page 1 with an unknown total, calls the host's showLoadFailed and then
 * queues a fresh page load.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;

final class RefreshPageTask extends QueuedTask
{
  final CommentPager pager;
  private final long commentId;
  private final int type;
  private final CommentSortOrder source;

  RefreshPageTask(final CommentPager pager, final TaskQueue promise, final long commentId, final int type, final CommentSortOrder source)
  {
    super( promise );
    this.pager = pager;
    this.commentId = commentId;
    this.type = type;
    this.source = source;
  }

  @Override
  protected final void execute()
  {
	// Resetting page before loadPage makes the next LoadPageCallback see page 1 and replace the
	// host's rows instead of appending, and lets LoadPageTask skip showNoComments.
	pager.page = 1;
	pager.totalPages = -1;
	pager.state.showLoadFailed();
	pager.loadPage(this.commentId, this.type, this.source);
  }
}
