package co.jaldera.gamecenter.view.detail;

import java.util.TimerTask;

/**
 * Checks the network again once the timer fires.
 */
final class CommentTimerTask extends TimerTask
{
  final CommentFragment fragment;

  CommentTimerTask(final CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    fragment.showLoadingView();
  }
}
