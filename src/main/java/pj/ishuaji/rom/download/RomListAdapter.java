/*
 * Adapter for the online ROM list that also drives paging. Rows show name, version, download count
 * and size from RomItem, with icons from the application's ImageCache. Binding a row near the end
 * asks the RomNetListener for the next page. The adapter keeps its own list of items that grows
 * through addRoms, and count follows that list's size.
 */
package pj.ishuaji.rom.download;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.util.ImageCache;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

final class RomListAdapter extends BaseAdapter {
   private final List roms;
   private int count;
   private final RomNetListener listener;
   private final Activity activity;
   private final ImageCache imageLoader;

   /**
    * Copies the items into its own list, so later changes to the caller's list do not change the
    * rows.
    */
   RomListAdapter(Activity activity, RomNetListener listener, List items) {
      this.roms = new LinkedList();
      this.count = -1;
      this.activity = activity;
      this.listener = listener;
      this.imageLoader = ((SoftApplication)activity.getApplication()).getImageCache();
      this.roms.addAll(items);
      this.count = this.roms.size();
   }

   public final RomItem getRomItem(int index) {
      return (RomItem)this.roms.get(index);
   }

   /**
    * Appends a page. count grows, which moves the paging trigger row to six places before the new
    * end.
    */
   public final void addRoms(List items) {
      this.roms.addAll(items);
      this.count = this.roms.size();
   }

   @Override
   public final int getCount() {
      return this.count;
   }

   @Override
   public final Object getItem(int index) {
      return this.getRomItem(index);
   }

   @Override
   public final long getItemId(int index) {
      // Ids are rom ids rather than positions.
      return this.getRomItem(index).romId;
   }

   @Override
   public final View getView(int index, View convertView, ViewGroup parent) {
      View itemView = convertView;
      if (convertView == null) {
         // Fresh rows get a RomViewHolder as their tag; recycled rows reuse theirs.
         itemView = this.activity.getLayoutInflater().inflate(R.layout.item_rom, (ViewGroup)null);
         RomViewHolder viewHolder = new RomViewHolder(this, (byte)0);
         viewHolder.nameView = (TextView)itemView.findViewById(R.id.rom_name);
         viewHolder.countView = (TextView)itemView.findViewById(R.id.counts);
         viewHolder.sizeView = (TextView)itemView.findViewById(R.id.size);
         viewHolder.versionView = (TextView)itemView.findViewById(R.id.version);
         viewHolder.iconView = (ImageView)itemView.findViewById(R.id.icon);
         itemView.setTag(viewHolder);
      }

      RomItem romItem = this.getRomItem(index);
      RomViewHolder holder = (RomViewHolder)itemView.getTag();
      holder.nameView.setText(romItem.name);
      holder.versionView.setText(this.activity.getString(R.string.frag_download_rom_net_version_count, new Object[]{romItem.version}));
      holder.countView.setText(this.activity.getString(R.string.frag_download_rom_net_download_count, new Object[]{String.valueOf(romItem.downloadCount)}));
      holder.sizeView.setText(this.activity.getString(R.string.frag_download_rom_net_size, new Object[]{romItem.size}));
      // A cached icon is set directly with the tag cleared. Otherwise the tag holds the URL, the
      // bitmap is cleared so a recycled row shows no stale icon, and the cache loads the image.
      if (this.imageLoader.isCached(romItem.iconUrl)) {
         holder.iconView.setTag((Object)null);
         holder.iconView.setImageBitmap(this.imageLoader.getCachedBitmap(romItem.iconUrl, true, -1));
      } else {
         holder.iconView.setTag(romItem.iconUrl);
         holder.iconView.setImageBitmap((Bitmap)null);
         this.imageLoader.loadInto(romItem.iconUrl, holder.iconView, true);
      }

      // Request the next page shortly before the end of the list is reached.
      if (index == this.count - 6) {
         // With 20 rows, binding row 14 calls this; with fewer than six rows count - 6 is negative
         // and no row triggers it. Scrolling back over row 14 calls it again, which
         // FragDownloadRomNet.loadNextPage ignores while a request is in flight or after the last
         // page.
         this.listener.loadNextPage();
      }

      return itemView;
   }
}
