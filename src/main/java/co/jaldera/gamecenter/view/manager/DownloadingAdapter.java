/*
 * Expandable list adapter for in-progress downloads. Each DownloadItem is a group row showing
 * name, preview image, percent, a button labelled by state and a speed line. Each group has
 * exactly one child row with detail and delete buttons. Rows are recycled through holders kept in
 * the view tags, and buttons carry the group position as their tag so the click listeners can find
 * their item.
 */
package co.jaldera.gamecenter.view.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.jaldera.framework.async.AsyncImageExpandableAdapter;
import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.framework.utils.common.ProgressUtils;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.utils.StateTextUtils;
import co.jaldera.gamecenter.view.common.listener.ViewListener;

import java.util.List;

final class DownloadingAdapter extends DownloadListAdapter {

	final ViewListener fragment;
	private final List items;
	/**
	 * Captured once from data.size(), so later changes to the list do not change getGroupCount; a
	 * changed list needs a new adapter.
	 */
	private final int groupCount;
	
	protected DownloadingAdapter(Context context, ManagerFragment2 fragment, List data) {
		super(context, fragment);
		
		this.fragment = fragment;
		this.items = data;
		this.groupCount = data.size();
	}

	@Override
	protected final int getPlaceholderResId() {
		return R.drawable.gc_default_item_bg;
	}

	@Override
	protected final ImageView getImageView(View convertView) {
		return ((GroupViewHolder) convertView.getTag()).imageView;
	}

	@Override
	protected final String getImageUrl(int groupPosition) {
		// The item's key, copied from DownloadInfo's extra, is used as the preview image URL.
		return getItem(groupPosition).key;
	}


	public final DownloadItem getItem(int groupPosition) {
		return (DownloadItem) items.get(groupPosition);
	}
	
	public final List getItems() {
		return items;
	}

	/**
	 * The child object and id are just the group position, since every group has one child.
	 */
	public final Object getChild(int groupPosition, int childPosition) {
		return groupPosition;
	}

	public final long getChildId(int groupPosition, int childPosition) {
		return groupPosition;
	}

	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// The holder and click listeners are created only when a view is inflated; recycled views
		// keep them and only get new position tags.
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(ResourceLayouts.gc_item_listview_local_downloading_child, null);
			ChildViewHolder holder = new ChildViewHolder();
			
			holder.detailButton = convertView.findViewById(ResourceIds.btn_detail);
			holder.deleteButton = convertView.findViewById(ResourceIds.btn_delete);
			
			holder.detailButton.setOnClickListener(new DetailClickListener(this));
			holder.deleteButton.setOnClickListener(new DeleteClickListener(this));
			
			convertView.setTag(holder);
		}
		ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
		// The tags are reset on every bind because a recycled child view may have belonged to
		// another group.
		holder.detailButton.setTag(groupPosition);
		holder.deleteButton.setTag(groupPosition);
		return convertView;
	}

	public final int getChildrenCount(int groupPosition) {
		return 1;
	}

	public final Object getGroup(int groupPosition) {
		return getItem(groupPosition);
	}

	public final int getGroupCount() {
		return groupCount;
	}

	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(ResourceLayouts.gc_item_listview_local_downloading, null);
			GroupViewHolder holder = new GroupViewHolder();
			
			holder.nameText = (TextView) convertView.findViewById(ResourceIds.txt_name);
			holder.imageView = (ImageView) convertView.findViewById(ResourceIds.img_preview);
			holder.percentText = (TextView) convertView.findViewById(ResourceIds.txt_percentage);
			holder.progressBar = (ProgressBar) convertView.findViewById(ResourceIds.pb_download);
			holder.downloadButton = (TextView) convertView.findViewById(ResourceIds.btn_download);
			holder.speedText = (TextView) convertView.findViewById(ResourceIds.txt_speed);
			
			holder.downloadButton.setOnClickListener(new DownloadClickListener(this));
			
			convertView.setTag(holder);
		}
		
		GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
		DownloadItem item = getItem(groupPosition);
		holder.nameText.setText(item.name);
		// The percent is drawn both on the bar and as text, for example 40 gives "40%".
		int percent = ProgressUtils.getPercent(item.downloaded, item.total);
		holder.progressBar.setProgress(percent);
		holder.percentText.setText(percent + "%");
		// This position tag is how DownloadClickListener finds the item for this row.
		holder.downloadButton.setTag(Integer.valueOf(groupPosition));
		holder.downloadButton.setText(StateTextUtils.getStateText(context, item.state));
		// Paused rows show a fixed paused label instead of the observer's statusText.
		if(item.state == DownloadState.Pause) {
			holder.speedText.setText("已暂停");
		} else {
			holder.speedText.setText(item.statusText);
		}
		
		// The row is fully bound before it is handed to the superclass's getGroupView, whose
		// result is returned to the list.
		return super.getGroupView(groupPosition, isExpanded, convertView, parent);
	}

	public final boolean hasStableIds() {
		// Returns false because ids are positions, which shift when the list changes.
		return false;
	}

	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable; their buttons take the clicks.
		return false;
	}

}
