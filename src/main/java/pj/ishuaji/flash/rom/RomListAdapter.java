/*
 * Adapts a fixed RomFileInfo array to list rows. item_romitem is inflated only when no recycled
 * row is supplied, and its views are cached in a RomItemViewHolder stored as the row's tag.
 */
package pj.ishuaji.flash.rom;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pj.ishuaji.R;

final class RomListAdapter extends BaseAdapter {

    private final RomFileInfo[] romItems;
    private final int count;
    private Activity activity;

    RomListAdapter(Activity activity, RomFileInfo[] items) {
        this.activity = activity;
        this.romItems = items;
        // The count is read once from the array, which must not be null. Showing a different list
        // means creating a new adapter, as both selection screens do.
        this.count = items.length;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
	public final Object getItem(int position) {
        // Returns the position itself, not the RomFileInfo, so callers index their own array with
        // the position.
        return position;
    }

    @Override
	public final long getItemId(int position) {
        return position;
    }

    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.item_romitem, null);
            RomItemViewHolder viewHolder = new RomItemViewHolder(this, (byte) 0);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.summary = (TextView) convertView.findViewById(R.id.summary);
            viewHolder.container = convertView.findViewById(R.id.container);
            convertView.setTag(viewHolder);
        }
        RomFileInfo entry = romItems[position];
        RomItemViewHolder viewHolder = (RomItemViewHolder) convertView.getTag();
        viewHolder.title.setText(entry.fileName);
        // Folders show only their modified date and the folder icon, with the container hidden but
        // still taking space (INVISIBLE). Zips show their size, a space and the date, with the
        // flash icon and the container visible.
        if (entry.type == RomFileType.DIRECTORY) {
            viewHolder.summary.setText(entry.modifiedDate);
        } else if (entry.type == RomFileType.ROMZIP) {
            viewHolder.summary.setText(entry.fileSize + " " + entry.modifiedDate);
        }
        if (entry.type == RomFileType.ROMZIP) {
            viewHolder.icon.setImageResource(R.drawable.app_flash);
            viewHolder.container.setVisibility(View.VISIBLE);
        } else if (entry.type == RomFileType.DIRECTORY) {
            viewHolder.icon.setImageResource(R.drawable.folder);
            viewHolder.container.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
