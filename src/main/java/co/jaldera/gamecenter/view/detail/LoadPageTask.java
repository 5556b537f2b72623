/*
 * Queued task that requests the pager's current page of comments for an id, a type and a sort
 * order, handing the reply to LoadPageCallback.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.request.LoadPageRequest;

final class LoadPageTask extends QueuedTask
{
  final CommentPager pager;
  private final long commentId;
  private final int type;
  private final CommentSortOrder filter;
  private Cancelable   request = null;

  LoadPageTask(final CommentPager pager, final TaskQueue promise, final long commentId, final int type, final CommentSortOrder filter)
  {
    super(promise);
    this.pager = pager;
    this.commentId = commentId;
    this.type = type;
    this.filter = filter;
  }

  @Override
  protected final void execute()
  {
    // While another page request is in flight the task sends nothing; LoadPageCallback clears the
    // flag again.
    if ( !pager.loading ){
		// Only pages after the first call showNoComments before the request.
		if ( pager.page != 1 )
			pager.state.showNoComments();
      CommentPager pager = this.pager;
      pager.loading = true;
      // The page number is read here, when the task executes, not when it was queued, so a reset
      // made by an earlier queued task takes effect.
      request = new LoadPageRequest(this.commentId, this.type, this.filter.getValue(), this.pager.page).send(new LoadPageCallback(this));
    }
  }

  @Override
  public final void cancel()
  {
    super.cancel();
    if ( request != null )
      request.cancel();
  }
}
