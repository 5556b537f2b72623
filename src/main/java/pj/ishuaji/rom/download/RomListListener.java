/*
 * Load callbacks for a ROM list, with NO_OP as a shared listener that ignores all three events.
 */
package pj.ishuaji.rom.download;

import java.util.List;

interface RomListListener {
   RomListListener NO_OP = new NoOpRomListListener();

   void onLoadStart();

   void onLoaded(List roms);

   void onEnd();
}
