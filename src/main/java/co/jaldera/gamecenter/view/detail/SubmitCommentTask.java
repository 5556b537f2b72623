/*
 * Queued task that sends a comment's text for an id and a type and lets SubmitCommentCallback
 * handle the reply. The pager's submitComment passes its game id and version as the id and the
 * type.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.request.SubmitCommentRequest;

final class SubmitCommentTask extends QueuedTask
{
  final CommentPager pager;
  private final long commentId;
  private final int type;
  private final String content;
  private Cancelable       request = null;

  SubmitCommentTask(final CommentPager pager, final TaskQueue promise, final long commentId, final int type, final String content)
  {
    super(promise);
    this.pager = pager;
    this.commentId = commentId;
    this.type = type;
    this.content = content;
  }

  @Override
  protected final void execute()
  {
	// The host's showUuidEmptyError runs before the request is sent, on every execution.
	pager.state.showUuidEmptyError();
    this.request = new SubmitCommentRequest(this.commentId, this.type, this.content).send(new SubmitCommentCallback(this));
  }

  @Override
  public final void cancel()
  {
    // Cancels the queue entry, then the request if execute has already sent it.
    super.cancel();
    if (this.request != null)
      this.request.cancel();
  }
}
