/*
 * Hides the no-network view and the comment list and shows only the bottom loading view, with the
 * bottom text hidden; it differs from ShowLoadedRunnable in hiding the list and in also touching
 * noNetView.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

final class ShowStateRunnable implements Runnable
{
  final CommentFragment fragment;

  ShowStateRunnable(final CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run ()
  {
    this.fragment.noNetView.setVisibility(View.GONE);
    this.fragment.commentList.setVisibility(View.GONE);
    this.fragment.bottomLoadingView.setVisibility(View.VISIBLE);
    this.fragment.bottomTextView.setVisibility(View.GONE);
  }
}
