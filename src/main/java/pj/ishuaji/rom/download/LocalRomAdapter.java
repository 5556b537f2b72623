/*
 * Adapter for the downloaded-ROM list. Each row shows a RomItem's name, its size through a
 * formatted string, and an icon from the application's ImageCache. Row views are recycled, with an
 * ItemViewHolder kept as each view's tag.
 */
package pj.ishuaji.rom.download;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.seltavex.framework.util.ImageCache;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

final class LocalRomAdapter extends BaseAdapter {
    final FragDownloadRomLocal fragment;
    private final Activity activity;
    private final List roms;
    private final ImageCache imageLoader;
    private final int count;

    /**
     * Needs the fragment attached, because its activity and application are read here. The row
     * count is fixed at this point, so later changes to roms do not change getCount.
     */
    private LocalRomAdapter(FragDownloadRomLocal fragment, List roms) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.imageLoader = ((SoftApplication) activity.getApplication()).getImageCache();
        this.roms = roms;
        this.count = roms.size();
    }

    LocalRomAdapter(FragDownloadRomLocal fragment, List roms, byte ignored) {
        this(fragment, roms);
    }

    /**
     * Entries must be RomItem, as the cast requires, and the index must be in range.
     */
    public final RomItem getRomItem(int index) {
        return (RomItem) this.roms.get(index);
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
        // The id is the position, not the rom id.
        return (long) index;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // Only a freshly inflated row gets a holder; a recycled row already carries one in its
        // tag.
        if (convertView == null) {
            itemView = this.activity.getLayoutInflater().inflate(R.layout.item_rom_local, (ViewGroup) null);
            ItemViewHolder romViewHolder = new ItemViewHolder(this);
            romViewHolder.title = (TextView) itemView.findViewById(R.id.local_rom_name);
            romViewHolder.subtitle = (TextView) itemView.findViewById(R.id.version);
            romViewHolder.icon = (ImageView) itemView.findViewById(R.id.icon);
            itemView.setTag(romViewHolder);
        }

        ItemViewHolder romViewHolder = (ItemViewHolder) itemView.getTag();
        RomItem romItem = this.getRomItem(position);
        romViewHolder.title.setText(romItem.name);
        romViewHolder.subtitle.setText(this.activity.getString(R.string.frag_download_rom_net_size, new Object[]{romItem.size}));
        // A cached icon is set at once and the tag cleared. Otherwise the URL becomes the tag, the
        // bitmap is cleared so a recycled row does not keep the previous row's icon, and the cache
        // loads the image into the view.
        if (this.imageLoader.isCached(romItem.iconUrl)) {
            romViewHolder.icon.setTag((Object) null);
            romViewHolder.icon.setImageBitmap(this.imageLoader.getCachedBitmap(romItem.iconUrl, true, -1));
        } else {
            romViewHolder.icon.setTag(romItem.iconUrl);
            romViewHolder.icon.setImageBitmap((Bitmap) null);
            this.imageLoader.loadInto(romItem.iconUrl, romViewHolder.icon, true);
        }

        return itemView;
    }
}
