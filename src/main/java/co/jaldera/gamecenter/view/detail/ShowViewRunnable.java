/*
 * Shows the fragment's gray loading view, which HideLoadingToastRunnable hides again.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

final class ShowViewRunnable implements Runnable
{
  final CommentFragment fragment;

  ShowViewRunnable(final CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run ()
  {
    this.fragment.grayLoadingView.setVisibility(View.VISIBLE);
  }
}
