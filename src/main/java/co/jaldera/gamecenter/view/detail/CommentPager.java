/*
 * Task queue for one comment page that also carries the paging state its tasks share: the next
 * page number, the total page count and a loading flag. Each package-level method wraps its
 * arguments in a task and enqueues it; those tasks and their callbacks report to the host held in
 * state.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.async.TaskQueue;

final class CommentPager extends TaskQueue
{
  final CommentFragment fragment;
  /**
   * Next page to fetch, starting at 1; LoadPageCallback advances it, and the reload and refresh
   * tasks reset it to 1.
   */
  int  page;
  /**
   * Stays -1 until the first successful page response stores the server's count.
   */
  int  totalPages;
  /**
   * Set by LoadPageTask before a request and cleared by every LoadPageCallback outcome, so only
   * one page request is in flight at a time.
   */
  boolean loading;
  CommentHost state;

  public CommentPager(final CommentFragment fragment, final CommentFragment bind)
  {
    super(bind);
    this.page = 1;
    this.totalPages = -1;
    this.loading = false;
    this.fragment = fragment;
    this.state = bind;
  }

  @Override
  public final void stop()
  {
    super.stop();
    this.state = CommentHost.EMPTY;
  }

  final void rateComment(final int position, final String commentId, final CommentPage rating)
  {
    this.enqueue(new SubmitRatingTask(this, this, commentId, rating, position));
  }

  final void fetchRate(final long gameId)
  {
    this.enqueue(new FetchRateTask(this, this, gameId));
  }

  final void reportComment(final long commentId, final int rate)
  {
    this.enqueue(new ReportCommentTask(this, this, commentId, rate));
  }

  final void submitComment(final long gameId, final int version, final String content)
  {
    this.enqueue(new SubmitCommentTask(this, this, gameId, version, content));
  }

  final void reloadPage(final long gameId, final int version, final CommentSortOrder source)
  {
    this.enqueue(new ReloadPageTask(this, this, gameId, version, source));
  }

  final void refreshPage(final long gameId, final int version, final CommentSortOrder source)
  {
    this.enqueue(new RefreshPageTask(this, this, gameId, version, source));
  }

  final void loadPage(final long gameId, final int version, final CommentSortOrder filter)
  {
    this.enqueue(new LoadPageTask(this, this, gameId, version, filter));
  }
}
