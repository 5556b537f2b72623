/*
 * Backs the list of running downloads, using its own copy of the items fixed in size at
 * construction. Each row shows title, category, a percentage computed from the matching manager
 * task, a status icon and label from the item's status, and an icon from the image cache. Tapping
 * a row pauses or resumes its task. NotifyAdapterTask later copies task statuses into the items
 * through getItems and redraws.
 */
package pj.ishuaji.downloading;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.util.ImageCache;

import java.util.LinkedList;
import java.util.List;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;

final class DownloadingAdapter extends BaseAdapter implements View.OnClickListener
{
    private final Activity activity;
    private final ImageCache imageLoader;
    private final DownloadManager downloadManager;
    private final List items;
    private int count;

    DownloadingAdapter(final Activity activity, final List items)
    {
        this.activity = activity;
        this.imageLoader = SoftApplication.instance2.getImageCache();
        this.downloadManager = SoftApplication.instance2.getDownloadManager();
        // Copying shields the adapter from later changes to the caller's list. count is taken
        // once, so rows appear or vanish only when a new adapter is built.
        this.items = new LinkedList(items);
        this.count = this.items.size();
    }

    private DownloadItem getItemAt(final int position)
    {
        return (DownloadItem) items.get(position);
    }

    /**
     * Returns the adapter's own copy, so syncStates updates exactly the items this adapter draws.
     */
    public final List getItems()
    {
        return items;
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
        // Ids are positions, not download ids.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent)
    {
        if (convertView == null)
        {
            // New rows are inflated once and their child views cached in a ViewHolder kept as the
            // tag; recycled rows skip this block.
            convertView = activity.getLayoutInflater().inflate(R.layout.downloading_list_item, null);
            final ViewHolder holder = new ViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.downloading_item_soft_name);
            holder.statusView = (TextView) convertView.findViewById(R.id.downloading_item_soft_size);
            holder.iconView = (ImageView) convertView.findViewById(R.id.downloading_item_icon);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.downloading_item_progress_bar);
            holder.percentView = (TextView) convertView.findViewById(R.id.downloading_item_percent);
            holder.actionIcon = (ImageView) convertView.findViewById(R.id.downloading_item_status);
            holder.sizeView = (TextView) convertView.findViewById(R.id.downloading_list_header);
            holder.rootView = convertView.findViewById(R.id.downloading_item_soft_frame);
            holder.rootView.setOnClickListener(this);
            convertView.setTag(holder);
        }
        final DownloadItem item = getItemAt(position);
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        DownloadTask task = downloadManager.getTask(item.taskId, item.type);
        // 下载百分比，总大小未知时为0
        int pog = 0;
        if (null != task)
        {
            // Integer division truncates: 1,500 of 4,000 bytes gives 150,000 / 4,000 = 37. With no
            // task, the row shows 0%.
            pog = (int) (task.totalBytes == 0 ? 0 : task.downloadedBytes * 100 / task.totalBytes);
        }
        // The item rides on the row frame's tag, so onClick finds it without a position.
        holder.rootView.setTag(item);
        holder.nameView.setText(item.title);
        // The percentage text goes into statusView and the category into sizeView; the status
        // label is written to percentView below.
        holder.statusView.setText(new StringBuilder(String.valueOf(pog)).append("%").toString());
        holder.sizeView.setText(item.category);
        holder.progressBar.setProgress(pog);
        // Uses the item's own status, which changes only when syncStates runs. Complete is drawn
        // like Downloading, and any status without its own case like Waiting.
        switch (item.status)
        {
            case Downloading:
                holder.actionIcon.setImageResource(R.drawable.downloading);
                holder.percentView.setText(R.string.downloading);
                break;
            case Pause:
                holder.actionIcon.setImageResource(R.drawable.pause);
                holder.percentView.setText(R.string.pausing);
                break;
            case Waiting:
                holder.actionIcon.setImageResource(R.drawable.waiting);
                holder.percentView.setText(R.string.queuing);
                break;
            case Complete:
                holder.actionIcon.setImageResource(R.drawable.downloading);
                holder.percentView.setText(R.string.downloading);
                break;
            default:
                holder.actionIcon.setImageResource(R.drawable.waiting);
                holder.percentView.setText(R.string.queuing);
                break;
        }
        if (imageLoader.isCached(item.path))
        {
            // A cached icon is set directly and the tag cleared. Otherwise the default icon shows
            // and the tag holds the path being loaded, so a recycled row carries the path of the
            // item it now shows.
            holder.iconView.setTag(null);
            holder.iconView.setImageBitmap(imageLoader.getBitmap(item.path, true, -1));
        } else
        {
            holder.iconView.setImageResource(R.drawable.act_soft_default_icon);
            holder.iconView.setTag(item.path);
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
            final DownloadStatus oldStatus = item.status;
            // Rows whose item has no task ignore taps. The item's last synced status decides:
            // Downloading pauses, Pause starts, any other status does nothing.
            if (item.toTask(downloadManager) == null)
            {
                return;
            }
            if (oldStatus == DownloadStatus.Downloading)
            {
                // The task is marked Waiting before the manager call. The item keeps its old
                // status until the next sync, so the redraw right after still draws that status.
                item.toTask(downloadManager).status = DownloadStatus.Waiting;
                downloadManager.pauseTask(item.taskId, item.type);
                notifyDataSetChanged();
            } else if (oldStatus == DownloadStatus.Pause)
            {
                item.toTask(downloadManager).status = DownloadStatus.Waiting;
                downloadManager.startTask(item.taskId, item.type);
                notifyDataSetChanged();
            }
        }
    }
}
