/*
 * A Runnable that refreshes TempReceiver's notification and then reposts itself, so one post keeps
 * it running until it is removed.
 */
package pj.ishuaji.temp;

final class TempUpdateTask
  implements Runnable
{
  final TempReceiver receiver;

  TempUpdateTask(TempReceiver receiver)
  {
    this.receiver = receiver;
  }
  
  @Override
  public final void run()
  {
	 // The switch only chooses the dialogShowed argument; both paths repost.
	 if(this.receiver.settings.isTempOnOff())
	 {
	    this.receiver.updateNotification(false);
	    receiver.handler.postDelayed(receiver.pollTask, (long)receiver.intervalMillis);
	 }else
    {
	    this.receiver.updateNotification(true);
	    receiver.handler.postDelayed(receiver.pollTask, (long)receiver.intervalMillis);
	 }
  }
}
