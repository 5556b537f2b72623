/*
 * Timer task that, on each run, sends the fragment's uiHandler a message whose what is 0, moving
 * the work from the timer thread to the handler's thread.
 */
package co.jaldera.gamecenter.view.detail;

import android.os.Message;

import java.util.TimerTask;

final class HandlerPollTask extends TimerTask
{
  final CommentFragment fragment;

  HandlerPollTask(final CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run ()
  {
    final Message message = new Message();
    message.what = 0;
    fragment.uiHandler.sendMessage( message );
  }
}
