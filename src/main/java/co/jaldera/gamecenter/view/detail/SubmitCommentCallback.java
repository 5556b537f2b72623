/*
 * Maps a comment-submit response to a single host call and then removes the task from the queue on
 * every path.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.utils.ResponseParser;

final class SubmitCommentCallback extends TextCallback
{
  final SubmitCommentTask task;

  SubmitCommentCallback(final SubmitCommentTask task){ this.task = task; }
  
  @Override
  public final void onEmpty()
  {
    task.pager.state.hideBottomLoading();
    task.removeFromQueue();
  }

  @Override
  public final void onSuccess(final String value)
  {
	// The checks run in order, so a reply carrying error code -98 gets the logout prompt even if
	// it also counts as a duplicate; anything unmatched only hides the bottom loading view, as an
	// empty reply does.
	if (ResponseParser.isSuccess(value)){
	        task.pager.state.onCommentPublished();
	}else if (ResponseParser.getErrorCode(value) == -98){
		task.pager.state.showLoginRequiredLogout();
	}else if (ResponseParser.isDuplicate(value)){
		task.pager.state.showDuplicateComment();
	}else if (ResponseParser.getErrorCode(value) == -2){
		task.pager.state.showSpecialCharWarning();
	}else{
		task.pager.state.hideBottomLoading();
	}
   task.removeFromQueue();
  }
}
