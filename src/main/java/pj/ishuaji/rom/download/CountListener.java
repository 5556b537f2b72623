/*
 * Receiver for the active-download count that RomDownloadController computes in refreshCount, plus
 * an update hook.
 */
package pj.ishuaji.rom.download;

interface CountListener {
   void setCount(int count);

   void onUpdate();
}
