/*
 * Runnable that replays a click on the activity's localTab view through the activity's own
 * onClick, so that tab's click handling runs when this is posted.
 */
package pj.ishuaji.rom.download;

final class ClickRunnable implements Runnable {
   final ActDownloadRom activity;

   ClickRunnable(ActDownloadRom activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.onClick(this.activity.localTab);
   }
}
