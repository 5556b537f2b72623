/*
 * Binds the collection items to an expandable list in which every item is a group row with exactly
 * one child row. A group row shows the item's name, rating and download progress. It also has a
 * button whose label and action follow the item's task state, and the child row holds the detail
 * and uninstall buttons. Each button carries its group position in its tag, and the listeners use
 * that tag to find the item in the items list. That list is the same object the fragment reads
 * through getItems, and removals are made on it directly.
 */
package co.jaldera.gamecenter.view.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import co.jaldera.framework.async.AsyncImageExpandableAdapter;
import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.framework.utils.common.ProgressUtils;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.utils.collection.CollectionManager;
import co.jaldera.gamecenter.view.common.listener.ViewListener;
import co.jaldera.gamecenter.view.common.list.NetAppItem;

import java.util.List;

public final class CollectionAdapter extends AsyncImageExpandableAdapter {
	/**
	 * Same list object the caller passed in; removeItem changes it in place, so anyone holding it
	 * through getItems sees the removal.
	 */
	final List items;
	final CollectionManager collectionManager;
	/**
	 * Receiver of showEmpty calls from UninstallClickListener; it starts as the fragment and
	 * becomes DEFAULT_VIEW after reset, so clicks after teardown no longer reach the fragment.
	 */
	CollectionView view = CollectionView.DEFAULT_VIEW;
	ViewListener state;
	
	/**
	 * Row count reported to the list, kept apart from items.size(); it is set in the constructor
	 * and in removeItem, and UninstallClickListener reads it to decide when to show the empty
	 * view.
	 */
	int groupCount;
	protected CollectionAdapter(CollectionFragment fragment, List items) {
		super(fragment.getActivity());
		this.view = fragment;
		this.state = fragment;
		this.items = items;
		this.collectionManager = CollectionManager.getInstance(context);
		this.groupCount = this.items.size();
	}
	
	@Override
	protected final int getPlaceholderResId() {
		return R.drawable.gc_default_item_bg;
	}
	
	@Override
	protected final ImageView getImageView(View convertView) {
		// Assumes convertView is a group row built by getGroupView, whose tag is a
		// GroupViewHolder; a child row's tag would fail this cast.
		return ((GroupViewHolder)convertView.getTag()).image;
	}
	
	@Override
	protected final String getImageUrl(int position) {
		return ((NetAppItem)items.get(position)).iconPath;
	}
	
	public final void removeItem(NetAppItem item) {
		if(items.contains(item)){
			// The count drops only when the item is present; for example, three items with one
			// removed gives groupCount 2 and a refresh showing two rows, while a missing item
			// changes nothing.
			this.groupCount = items.size() - 1;
			items.remove(item);
			notifyDataSetChanged();
		}
	}
	
	public final NetAppItem getItem(int position) {
		return (NetAppItem)items.get(position);
	}
	
	public final List getItems() {
		return items;
	}

	public final void reset() {
		// Called by the fragment on release and destroy, so later uninstall clicks report to
		// DEFAULT_VIEW instead of the fragment.
		this.state = ViewListener.EMPTY2;
		this.view = CollectionView.DEFAULT_VIEW;
		this.notifyDataSetInvalidated();
	}
	
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// Each group has one child, so childPosition is ignored and the group's own item is
		// returned.
		return (NetAppItem)items.get(groupPosition);
	}
	
	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return groupPosition;
	}
	
	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// A new child row gets its click listeners once; recycled rows keep them and only have
		// their tags refreshed below.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(ResourceLayouts.gc_item_collection_expandable, null);
			ChildViewHolder holder = new ChildViewHolder();
			holder.detailButton = convertView.findViewById(ResourceIds.btn_detail);
			holder.uninstallButton = convertView.findViewById(ResourceIds.btn_uninstall);
			holder.detailButton.setOnClickListener(new DetailClickListener(this));
			holder.uninstallButton.setOnClickListener(new UninstallClickListener(this));
			convertView.setTag(holder);
		}
		ChildViewHolder holder = (ChildViewHolder)convertView.getTag();
		// Tags are refreshed on every bind because a recycled row may have belonged to another
		// group, and the listeners read the position from here.
		holder.detailButton.setTag(Integer.valueOf(groupPosition));
		holder.uninstallButton.setTag(Integer.valueOf(groupPosition));
		return convertView;
	}
	
	@Override
	public final int getChildrenCount(int groupPosition) {
		return 1;
	}
	
	@Override
	public final Object getGroup(int groupPosition) {
		return getItem(groupPosition);
	}
	
	@Override
	public final int getGroupCount() {
		return groupCount;
	}
	
	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}
	
	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder = null;
		// View lookups and the listener are set up only when a row is inflated; recycled rows
		// reuse the holder stored in their tag.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(ResourceLayouts.gc_item_listview_net_default, null);
			holder = new GroupViewHolder(this);
			holder.image = (ImageView)convertView.findViewById(ResourceIds.img_preview);
			holder.name = (TextView)convertView.findViewById(ResourceIds.txt_name);
	        holder.extra = (TextView)convertView.findViewById(ResourceIds.txt_extra);
	        holder.comment = (TextView)convertView.findViewById(ResourceIds.txt_comment);
	        holder.ratingBar = (RatingBar)convertView.findViewById(ResourceIds.rb_grade);
	        holder.downloadButton = (TextView)convertView.findViewById(ResourceIds.btn_download);
	        holder.progressBar = (ProgressBar)convertView.findViewById(ResourceIds.pb_download);
	        holder.speedText = (TextView)convertView.findViewById(ResourceIds.txt_speed);
	        holder.percentText = (TextView)convertView.findViewById(ResourceIds.txt_percentage);
	        holder.completeText = (TextView)convertView.findViewById(ResourceIds.txt_complete);
	        holder.gradeGroup = convertView.findViewById(ResourceIds.group_grade);
	        holder.stateGroup = convertView.findViewById(ResourceIds.group_state);
			convertView.setTag(holder);
			holder.downloadButton.setOnClickListener(new DownloadClickListener(this, holder));
		}
		else{
			holder = (GroupViewHolder)convertView.getTag();
		}
		NetAppItem item = (NetAppItem)getItem(groupPosition);
		holder.name.setText(item.name);
		holder.extra.setText(item.infoText);
		holder.comment.setText(item.commentText);
		holder.ratingBar.setProgress(item.rating);
		holder.downloadButton.setTag(Integer.valueOf(groupPosition));
		int progress = ProgressUtils.getPercent(item.downloadedBytes, item.totalBytes);
		holder.progressBar.setProgress(progress);
		holder.percentText.setText(progress + "%");
		// Each state sets the button label and background and chooses which of the progress,
		// completion, extra-info, state and grade views show. Waiting changes only the button, so
		// the other views keep the visibility left by the row's last binding.
		switch(item.taskState){
		case Waiting:
			holder.downloadButton.setText("操作中");
			holder.downloadButton.setBackgroundResource(R.drawable.gc_selector_btn_white);
			break;
		case Downloading:
			holder.downloadButton.setText("暂停");
			holder.downloadButton.setBackgroundResource(R.drawable.gc_selector_btn_white);
			holder.completeText.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.extra.setVisibility(View.GONE);
			holder.stateGroup.setVisibility(View.VISIBLE);
			holder.gradeGroup.setVisibility(View.GONE);
			break;
		case Pause:
			holder.downloadButton.setText("继续");
			holder.downloadButton.setBackgroundResource(R.drawable.gc_selector_btn_white);
			holder.completeText.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.extra.setVisibility(View.GONE);
			holder.stateGroup.setVisibility(View.VISIBLE);
			holder.gradeGroup.setVisibility(View.GONE);
			break;
		case Complete:
			// Installation is checked on every bind, so a rebind after the app is installed
			// switches this row from the install label to the open label.
			if(AppUtils.isInstalled(context, item.packageName)){
				holder.downloadButton.setText("打开");
				holder.downloadButton.setBackgroundResource(R.drawable.gc_selector_btn_green);
				holder.completeText.setVisibility(View.GONE);
			}
			else{
				holder.downloadButton.setText("安装");
				holder.downloadButton.setBackgroundResource(R.drawable.gc_selector_btn_green);
				holder.completeText.setText("下载完成");
				holder.completeText.setVisibility(View.VISIBLE);
			}
			holder.progressBar.setVisibility(View.GONE);
			holder.extra.setVisibility(View.GONE);
			holder.stateGroup.setVisibility(View.GONE);
			holder.gradeGroup.setVisibility(View.GONE);
			break;
		// Any other state, Unknown included, shows the download label with the grade and extra
		// info and hides progress.
		default:
			holder.downloadButton.setText("下载");
			holder.downloadButton.setBackgroundResource(R.drawable.gc_selector_btn_white);
			holder.completeText.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.GONE);
			holder.extra.setVisibility(View.VISIBLE);
			holder.stateGroup.setVisibility(View.GONE);
			holder.gradeGroup.setVisibility(View.VISIBLE);
			break;
		}
		return super.getGroupView(groupPosition, isExpanded, convertView, parent);
	}
	
	@Override
	public final boolean hasStableIds() {
		// Ids are group positions, which shift when removeItem drops an item, so they cannot be
		// stable.
		return false;
	}
	
	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
}
