/*
 * Maps a report response to host calls: success goes to onLoadCompleted, error code -98 goes to
 * onSortChanged, and an empty reply or any other error goes to onCommentsUpdated. Each branch
 * removes the task from the queue.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.utils.ResponseParser;

final class ReportCommentCallback extends TextCallback
{
  final ReportCommentTask task;

  ReportCommentCallback(final ReportCommentTask task){ this.task = task; }
  
  @Override
  public final void onEmpty()
  {
	task.pager.state.onCommentsUpdated();
    task.removeFromQueue();
  }

  @Override
  public final void onSuccess(final String value)
  {
	if (ResponseParser.isSuccess(value)){
		task.pager.state.onLoadCompleted();
		task.removeFromQueue();
	}else{
		if (ResponseParser.getErrorCode(value) ==  -98){
			task.pager.state.onSortChanged();
			task.removeFromQueue();
		}else{
			task.pager.state.onCommentsUpdated();
			task.removeFromQueue();
		}
	}
  }
}
