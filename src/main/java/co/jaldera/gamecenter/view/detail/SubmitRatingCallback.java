/*
 * Handles the reply to a vote on one comment: on success it passes the row position and the vote
 * to the host's onCommentsLoaded. Otherwise it shows a prompt or a toast, and in every case it
 * removes the task from the queue.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.utils.ResponseParser;

final class SubmitRatingCallback extends TextCallback
{
  final SubmitRatingTask outer;
  private final int position;
  private final String content;
  private final CommentPage rating;

  SubmitRatingCallback(final SubmitRatingTask outer, final int position, final String content, final CommentPage rating)
  {
    this.outer = outer;
    this.position = position;
    this.content = content;
    this.rating = rating;
  }
  
  @Override
  public final void onEmpty()
  {
	// An empty reply only frees the queue and shows the user nothing.
	outer.removeFromQueue();
  }

  @Override
  public final void onSuccess(final String value)
  {
	  if(ResponseParser.isSuccess(value)){
		  final CommentHost state = this.outer.pager.state;
			final int position = this.position;
			final String content = this.content;
			state.onCommentsLoaded(position, this.rating);
	  }else{
		  // This -98 check is separate from the chain below, so such a reply shows the login
		  // prompt and also one of the two toasts.
		  if (ResponseParser.getErrorCode(value) == -98)
	    	outer.pager.state.showLoginRequired();
		  // A duplicate vote gets its own toast; any other failure gets a generic failure toast.
		  if (ResponseParser.isDuplicate(value))
			  outer.pager.fragment.showToast2("不能重复评价");
			  else{
					 outer.pager.fragment.showToast2("评价失败");
		}
	 }
		outer.removeFromQueue();
  }
}
