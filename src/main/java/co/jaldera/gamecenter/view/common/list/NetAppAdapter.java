/*
 * Binds a list of NetAppItem rows to a list view, and the async image base class fills each row's
 * preview from the item's iconPath. Each row caches its views in a ViewHolder and gets one
 * DownloadClickListener when its view is first inflated. On every bind, the item's task state
 * picks the button text and background and which of the progress, grade and completion parts are
 * visible. Row taps open the item's detail page through the current ViewListener, and reset swaps
 * both listeners for empty ones.
 */
package co.jaldera.gamecenter.view.common.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import co.jaldera.framework.async.AsyncImageAdapter;
import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.framework.utils.common.ProgressUtils;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.utils.FragmentNavigator;
import co.jaldera.gamecenter.view.common.listener.ViewListener;

import java.util.List;

public final class NetAppAdapter extends AsyncImageAdapter implements
		AdapterView.OnItemClickListener {

	/**
	 * Set from the constructor's ListFragment, so that fragment must also be a ViewListener; reset
	 * replaces it with ViewListener.EMPTY2.
	 */
	private ViewListener source;
	/**
	 * Shared by reference with the caller and with DownloadClickListener, which indexes it with
	 * the button's tag; addItems grows this same list.
	 */
	final List<NetAppItem> items;

	/**
	 * The list is stored without copying, so later changes by the caller show in the adapter. The
	 * fragment is also assigned as the load-more listener, so ListFragment must implement
	 * NetAppListener as well.
	 */
	protected NetAppAdapter(ListFragment source, List<NetAppItem> items) {
		super(source.getActivity());
		this.source = source;
		this.items = items;
		this.itemCount = items.size();
		this.loadMoreListener = source;
		this.hasMore = false;
	}

	@Override
	protected final int getPlaceholderResId() {
		return R.drawable.gc_default_item_bg;
	}

	@Override
	protected final ImageView getImageView(View view) {
		// Relies on getView having stored a ViewHolder as the view's tag before the base class
		// passes the view in here.
		return ((ViewHolder) view.getTag()).preview;
	}

	@Override
	protected final String getImageUrl(int position) {
		return items.get(position).iconPath;
	}

	/**
	 * Cached size used only by the load-more check in getView; it is set in the constructor and in
	 * addItems, while getCount reads the list directly.
	 */
	private int itemCount;

	/**
	 * Appends to the shared list and refreshes the cached count; this method itself sends no
	 * data-set change notification.
	 */
	public final void addItems(List<NetAppItem> items1) {
		this.items.addAll(items1);
		this.itemCount = this.items.size();
	}

	public final List<NetAppItem> getItems() {
		return items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.itemAt(position);
	}

	/**
	 * The row id is the app id, the same id that download tasks and NetAppItem.matches compare
	 * against.
	 */
	@Override // 唯一ID
	public final long getItemId(int position) {
		return this.items.get(position).id;
	}

	private NetAppItem itemAt(int position) {
		return this.items.get(position);
	}

	// ======================================== 加载更多 ========================================

	private boolean hasMore;

	/**
	 * Detaches the adapter from its fragment by swapping in the empty listener singletons, so
	 * later load-more or tap callbacks no longer reach the old fragment. It then invalidates the
	 * data set.
	 */
	final void reset() {
		this.loadMoreListener = NetAppListener.DEFAULT3;
		this.source = ViewListener.EMPTY2;
		this.notifyDataSetInvalidated();
	}

	private NetAppListener loadMoreListener;

	// ======================================== GetView ========================================

	@Override
	public final View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		// Child-view lookup and click-listener setup happen only for a newly inflated view; a
		// reused view gets its cached holder back from the tag.
		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(
					ResourceLayouts.gc_item_listview_net_default, null);// 根据layout文件生成layout对象
			holder = new ViewHolder(this);
			holder.preview = (ImageView) view
					.findViewById(ResourceIds.img_preview);
			holder.nameText = (TextView) view.findViewById(ResourceIds.txt_name);
			holder.extraText = (TextView) view.findViewById(ResourceIds.txt_extra);
			holder.commentView = (TextView) view
					.findViewById(ResourceIds.txt_comment);
			holder.ratingBar = (RatingBar) view.findViewById(ResourceIds.rb_grade);

			holder.downloadButton = (TextView) view
					.findViewById(ResourceIds.btn_download);
			holder.downloadProgress = (ProgressBar) view
					.findViewById(ResourceIds.pb_download);
			holder.speedText = (TextView) view.findViewById(ResourceIds.txt_speed);
			holder.percentText = (TextView) view
					.findViewById(ResourceIds.txt_percentage);
			holder.completeText = (TextView) view
					.findViewById(ResourceIds.txt_complete);
			holder.gradeGroup = view.findViewById(ResourceIds.group_grade);
			holder.stateGroup = view.findViewById(ResourceIds.group_state);

			view.setTag(holder);
			/**
			 * 点击下载
			 */
			holder.downloadButton
					.setOnClickListener(new DownloadClickListener(this,
							holder));
		} else {
			holder = (ViewHolder) view.getTag();
		}
		NetAppItem item = itemAt(position);
		holder.nameText.setText(item.name);
		holder.extraText.setText(item.infoText);
		holder.commentView.setText(item.commentText);
		holder.ratingBar.setProgress(item.rating);
		// Rewritten on every bind so the single listener attached at inflation reads the item now
		// shown after the view is recycled.
		holder.downloadButton.setTag(position);
		holder.speedText.setText(item.progressText);
		int percent = ProgressUtils.getPercent(item.downloadedBytes,
				item.totalBytes);
		holder.downloadProgress.setProgress(percent);
		holder.percentText.setText(percent + "%");
		// Button text and group visibility are redone on every bind because a reused view may
		// have shown another item.
		{
			// Waiting, Downloading and Pause show the progress group and hide the grade group.
			// Complete and Installing hide both groups and show the completion text. Any other
			// state, including Unknown, shows the plain download button with the info text and
			// grade.
			switch (item.taskState) {
			case Waiting:
				holder.downloadButton.setText("操作中");
				holder.downloadButton
						.setBackgroundResource(R.drawable.gc_selector_btn_white);
				holder.completeText.setVisibility(View.GONE);
				holder.downloadProgress.setVisibility(View.VISIBLE);
				holder.extraText.setVisibility(View.GONE);
				holder.stateGroup.setVisibility(View.VISIBLE);
				holder.gradeGroup.setVisibility(View.GONE);
				break;
			case Downloading:
				holder.downloadButton.setText("暂停");
				holder.downloadButton
						.setBackgroundResource(R.drawable.gc_selector_btn_white);
				holder.completeText.setVisibility(View.GONE);
				holder.downloadProgress.setVisibility(View.VISIBLE);
				holder.extraText.setVisibility(View.GONE);
				holder.stateGroup.setVisibility(View.VISIBLE);
				holder.gradeGroup.setVisibility(View.GONE);
				break;
			case Pause:
				holder.downloadButton.setText("继续");
				holder.downloadButton
						.setBackgroundResource(R.drawable.gc_selector_btn_white);
				holder.completeText.setVisibility(View.GONE);
				holder.downloadProgress.setVisibility(View.VISIBLE);
				holder.extraText.setVisibility(View.GONE);
				holder.stateGroup.setVisibility(View.VISIBLE);
				holder.gradeGroup.setVisibility(View.GONE);
				// Replaces the progressText set earlier in this bind, so a paused row shows the
				// paused label instead of the last speed text.
				holder.speedText.setText("已暂停");
				break;
			case Complete:
				// 判断是否已安装
				if (AppUtils.isInstalled(this.context, item.packageName)) {
					holder.downloadButton.setText("打开");
					holder.downloadButton
							.setBackgroundResource(R.drawable.gc_selector_btn_green);
				} else {
					holder.downloadButton.setText("安装");
					holder.downloadButton
							.setBackgroundResource(R.drawable.gc_selector_btn_green);
					holder.completeText.setText("下载完成");
				}
				holder.completeText.setVisibility(View.VISIBLE);
				holder.downloadProgress.setVisibility(View.GONE);
				holder.extraText.setVisibility(View.GONE);
				holder.stateGroup.setVisibility(View.GONE);
				holder.gradeGroup.setVisibility(View.GONE);
				break;
			case Installing:
				holder.downloadButton.setText("安装中");
				holder.downloadButton
						.setBackgroundResource(R.drawable.gc_selector_btn_green);
				holder.completeText.setVisibility(View.VISIBLE);
				holder.downloadProgress.setVisibility(View.GONE);
				holder.extraText.setVisibility(View.GONE);
				holder.stateGroup.setVisibility(View.GONE);
				holder.gradeGroup.setVisibility(View.GONE);
				break;
			default:
				holder.downloadButton.setText("下载");
				holder.downloadButton
						.setBackgroundResource(R.drawable.gc_selector_btn_white);
				holder.completeText.setVisibility(View.GONE);
				holder.downloadProgress.setVisibility(View.GONE);
				holder.extraText.setVisibility(View.VISIBLE);
				holder.stateGroup.setVisibility(View.GONE);
				holder.gradeGroup.setVisibility(View.VISIBLE);
				break;
			}
		}
		// The fourth-from-last row triggers the loading indicator, only while hasMore is true. For
		// example, with 20 items that is position 16.
		if (this.hasMore)
			if (position == this.itemCount - 4) {
				this.loadMoreListener.showLoading();
			}
		return super.getView(position, view, parent);
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Opens the detail page for the tapped app by id and name through source, which is the
		// fragment until reset swaps it out.
		NetAppItem item = itemAt(position);
		FragmentNavigator.openDetail(source, item.id, item.name);
	}

}
