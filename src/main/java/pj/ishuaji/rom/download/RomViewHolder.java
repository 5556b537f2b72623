/*
 * Caches the five views of one online ROM row, so RomListAdapter sets them without searching the
 * row again; each instance lives in its row view's tag.
 */
package pj.ishuaji.rom.download;

import android.widget.ImageView;
import android.widget.TextView;

final class RomViewHolder {
   TextView nameView;
   TextView countView;
   TextView sizeView;
   TextView versionView;
   ImageView iconView;
   final RomListAdapter adapter;

   private RomViewHolder(RomListAdapter adapter) {
      this.adapter = adapter;
   }

   RomViewHolder(RomListAdapter adapter, byte ignored) {
      this(adapter);
   }
}
