/*
 * Queued task that shows the host's loading view and sends a rate request for one id, with
 * FetchRateCallback finishing the work.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.request.FetchRateRequest;

final class FetchRateTask extends QueuedTask
{
  final CommentPager pager;
  private final long commentId;
  /**
   * Null until execute runs, which is why cancel checks it before cancelling the request.
   */
  private Cancelable       request = null;

  FetchRateTask(final CommentPager pager, final TaskQueue promise, final long commentId)
  {
    super(promise);
    this.pager = pager;
    this.commentId = commentId;
  }

  @Override
  protected final void execute()
  {
	pager.state.showLoadingView();
    this.request = new FetchRateRequest(this.commentId).send(new FetchRateCallback(this));
  }

  @Override
  public final void cancel()
  {
    // The queue entry is cancelled first, then any request already sent.
    super.cancel();
    if (this.request != null)
      this.request.cancel();
  }
}
