/*
 * Backs the list of finished downloads with a private copy of the items whose count is fixed at
 * construction. Each row shows title, category, size text and an icon from the image cache. A tap
 * on the row frame hands the item to ActDownloading.openDownload.
 */
package pj.ishuaji.downloading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seltavex.framework.util.ImageCache;

import java.util.LinkedList;
import java.util.List;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

final class SimpleItemAdapter extends BaseAdapter implements View.OnClickListener
{
    private final ActDownloading activity;
    private final ImageCache imageLoader;
    private final List items;
    private int count;

    SimpleItemAdapter(final ActDownloading activity, final List items)
    {
        this.activity = activity;
        this.imageLoader = SoftApplication.instance2.getImageCache();
        this.items = new LinkedList(items);
        this.count = this.items.size();
    }

    private DownloadItem getItemAt(final int position)
    {
        return (DownloadItem) items.get(position);
    }

    @Override
    public final int getCount()
    {
        return count;
    }

    @Override
    public final Object getItem(final int position)
    {
        return getItemAt(position);
    }

    @Override
    public final long getItemId(final int position)
    {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent)
    {
        if (convertView == null)
        {
            // Rows are inflated once, with their child views cached in a SimpleItemHolder kept as
            // the row's tag; recycled rows reuse them.
            convertView = activity.getLayoutInflater().inflate(R.layout.act_downloading_list_item, null);
            final SimpleItemHolder holder = new SimpleItemHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.downloading_item_soft_name);
            holder.descView = (TextView) convertView.findViewById(R.id.downloading_list_header);
            holder.iconView = (ImageView) convertView.findViewById(R.id.downloading_item_icon);
            holder.sizeView = (TextView) convertView.findViewById(R.id.downloading_item_soft_size);
            holder.rootView = convertView.findViewById(R.id.downloading_item_soft_frame);
            holder.rootView.setOnClickListener(this);
            convertView.setTag(holder);
        }
        final DownloadItem item = getItemAt(position);
        final SimpleItemHolder holder = (SimpleItemHolder) convertView.getTag();
        // The row frame's tag carries the item, so onClick can open it without knowing the
        // position.
        holder.rootView.setTag(item);
        holder.nameView.setText(item.title);
        holder.descView.setText(item.category);
        holder.sizeView.setText(item.sizeText);
        // 图标已缓存时直接显示，否则先显示默认图标再异步加载
        if (imageLoader.isCached(item.path))
        {
            holder.iconView.setTag(null);
            holder.iconView.setImageBitmap(imageLoader.getBitmap(item.path, true, -1));
        } else
        {
            // The tag holds the path being loaded and is cleared for cached icons, so a recycled
            // row never keeps a previous item's path.
            holder.iconView.setTag(item.path);
            holder.iconView.setImageResource(R.drawable.act_soft_default_icon);
            imageLoader.loadImage(item.path, holder.iconView, true);
        }
        return convertView;
    }

    @Override
    public final void onClick(final View v)
    {
        if (v.getTag() != null)
        {
            final DownloadItem item = (DownloadItem) v.getTag();
            // openDownload opens the detail page. When the task exists, it also clears the task's
            // unread mark and reloads the completed list.
            activity.openDownload(item);
        }
    }
}
