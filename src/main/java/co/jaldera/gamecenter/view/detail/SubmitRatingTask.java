package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

import com.loopj.android.http.RequestParams;

/**
 * Sends the reader's vote on one comment; the row at position is updated on success.
 */
final class SubmitRatingTask extends QueuedTask
{
  final CommentPager pager;
  private final String commentId;
  private final CommentPage rating;
  private final int position;
  private Cancelable request = null;

  SubmitRatingTask(final CommentPager pager, final TaskQueue queue, final String commentId,
      final CommentPage rating, final int position)
  {
    super(queue);
    this.pager = pager;
    this.commentId = commentId;
    this.rating = rating;
    this.position = position;
  }

  @Override
  protected final void execute()
  {
    final RequestParams params = GameCenterApp.instance.buildParams(true);
    params.put("commentid", commentId);
    params.put("type", String.valueOf(rating.getValue()));
    this.request = HttpUtils.request(null, "http://api.gamecenter.example/game/comment/vote", params,
        new SubmitRatingCallback(this, position, commentId, rating));
  }

  @Override
  public final void cancel()
  {
    super.cancel();
    if (this.request != null)
      this.request.cancel();
  }
}
