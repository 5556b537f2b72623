/*
 * Queued task that shows the host's bottom loading view and sends a report for one comment id with
 * the given value; ReportCommentCallback handles the reply.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.request.ReportCommentRequest;

final class ReportCommentTask extends QueuedTask
{
  final CommentPager pager;
  private final long commentId;
  private final int value;
  /**
   * Null until execute sends the request; cancel checks it so that a task cancelled before it runs
   * does not throw.
   */
  private Cancelable request = null;

  ReportCommentTask(final CommentPager pager, final TaskQueue promise, final long commentId, final int value)
  {
    super(promise);
    this.pager = pager;
    this.commentId = commentId;
    this.value = value;
  }

  @Override
  protected final void execute()
  {
	pager.state.showBottomLoading();
	request = new ReportCommentRequest(this.commentId, value).send(new ReportCommentCallback(this));
  }

  @Override
  public final void cancel()
  {
    // Cancels the queue entry first and then any request in flight.
    super.cancel();
    if (request != null)
      request.cancel();
  }
}
