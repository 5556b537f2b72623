/*
 * Handles one page of comments: on success it stores the total page count, delivers the rows and
 * advances the page. In every outcome it clears the pager's loading flag and removes the task.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.utils.ResponseParser;

import java.util.List;

final class LoadPageCallback extends TextCallback
{
  final LoadPageTask task;

  LoadPageCallback(final LoadPageTask task){ this.task = task; }
  
  @Override
  public final void onEmpty()
  {
	task.pager.loading = false;
	task.pager.state.hideLoadingView();
    task.removeFromQueue();
  }

  @Override
  public final void onSuccess(final String value)
  {
    if (ResponseParser.isSuccess(value)){
    	final int total = Comment.parseTotalPages( value );
		task.pager.totalPages = total;
    	final List comments = Comment.parseComments( value );
    	if ( comments.size() > 0 ){
    		CommentPager pager = task.pager;
    		// Page 1 tells the host to replace its rows rather than append them.
    		boolean clear = (pager.page == 1);
    		pager.state.onCommentsFetched( comments, clear );
    		pager.page++;
    		// With 3 total pages, loading page 3 moves page to 4, which exceeds 3 and signals the
    		// end.
    		if ( ( pager.page ) > pager.totalPages )
    			pager.state.onGradeSubmitted();
    	}else{
    		// An empty result after page 1 is treated as the end; an empty first page goes to
    		// showSubmitError instead.
    		if ( task.pager.page > 1 )
	        	task.pager.state.onGradeSubmitted();
	        else
	        	task.pager.state.showSubmitError();
		}
    }else{
    	task.pager.state.hideLoadingView();
    }
    CommentPager pager = task.pager;
    // Cleared on every path so the next LoadPageTask is not skipped.
    pager.loading = false;
    task.removeFromQueue();
  }
}
