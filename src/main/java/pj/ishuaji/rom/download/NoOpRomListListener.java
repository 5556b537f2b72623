/*
 * Listener whose three callbacks do nothing; RomListListener.NO_OP holds one shared instance for
 * callers that need no notification.
 */
package pj.ishuaji.rom.download;

import java.util.List;

final class NoOpRomListListener implements RomListListener {
   @Override
   public final void onLoadStart() {
   }

   @Override
   public final void onLoaded(List roms) {
   }

   @Override
   public final void onEnd() {
   }
}
