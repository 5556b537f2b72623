/*
 * Shows the comment list with the bottom loading view and hides the bottom text; it changes views,
 * so it belongs on the main thread.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

final class ShowLoadedRunnable implements Runnable
{
  final CommentFragment fragment;

  ShowLoadedRunnable(final CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run ()
  {
    this.fragment.commentList.setVisibility(View.VISIBLE);
    this.fragment.bottomLoadingView.setVisibility(View.VISIBLE);
    this.fragment.bottomTextView.setVisibility(View.GONE);
  }
}
