/*
 * Binds a list of DownloadItem records to grid cells. Each cell shows a title, a size line, a
 * progress bar and an action button whose text and colour follow the item's download status. Image
 * loading is left to the AsyncImageAdapter base through the three image hooks. Every bind writes
 * the cell view and position back onto its item so the item can later be redrawn in place, except
 * that item 0 stays pinned to one view once cached. Taps on the button go to
 * DownloadClickListener, which finds the item by the position stored in the button's tag. Taps on
 * a cell open the detail page.
 */
package co.jaldera.gamecenter.view.common.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.jaldera.framework.async.AsyncImageAdapter;
import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.framework.utils.common.ProgressUtils;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.utils.FragmentNavigator;
import co.jaldera.gamecenter.view.common.listener.ViewListener;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

final class DownloadAdapter extends AsyncImageAdapter implements AdapterView.OnItemClickListener {

    @Override
    protected final int getPlaceholderResId() {
        return R.drawable.gc_default_item_bg;
    }

    @Override
    protected final ImageView getImageView(View convertView) {
        // The holder is the tag set in getView, so this only works on views that getView has
        // inflated.
        return ((DownloadViewHolder) convertView.getTag()).previewImage;
    }

    @Override
    protected final String getImageUrl(int position) {
        // Casts each entry, so every element of items must be a DownloadItem.
        return ((DownloadItem) items.get(position)).iconPath;
    }

    /**
     * Both handlers start as the owning GridFragment; useDefaults swaps them for shared static
     * instances so the adapter no longer refers to the fragment.
     */
    private ViewListener downloadHandler;
    private DownloadContract contract;

    /**
     * The caller's list is stored, not copied, so appendItems grows the caller's list as well;
     * DownloadClickListener reads it too.
     */
    final List items;
    /**
     * Cached size returned by getCount; only the constructor and appendItems update it, so items
     * added to the list by other code are not counted until the next append.
     */
    private int itemCount;
    /**
     * Set once at construction; when true, binding the cell four from the end asks the contract
     * for more items.
     */
    private boolean hasMore;
    
    /**
     * Adds the items and refreshes the cached count; nothing here notifies the view, so the caller
     * must trigger a redraw.
     */
    final void appendItems(List newItems) {
        items.addAll(newItems);
        itemCount = items.size();
    }

    final List getItems() {
        return items;
    }

    /**
     * The handler plays both roles: the listener used for detail navigation and the contract asked
     * to load more.
     */
    public DownloadAdapter(GridFragment handler, List items, boolean hasMore) {
        super(handler.getActivity());

        downloadHandler = handler;
        contract = handler;
        this.items = items;
        itemCount = items.size();

        this.hasMore = hasMore;
    }
    final void useDefaults() {
        downloadHandler = ViewListener.EMPTY2;
        contract = DownloadContract.DEFAULT2;
    }

    @Override
    public final int getCount() {
        return itemCount;
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the inflater does not apply layout params from
            // the XML root.
            convertView = LayoutInflater.from(context).inflate(ResourceLayouts.gc_item_gridview_net_default, null);
            DownloadViewHolder holder = new DownloadViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(ResourceIds.txt_name);
            holder.extraView = (TextView) convertView.findViewById(ResourceIds.txt_extra);
            holder.actionButton = (TextView) convertView.findViewById(ResourceIds.btn_download);
            holder.progressBar = (ProgressBar) convertView.findViewById(ResourceIds.pb_download);
            holder.previewImage = (ImageView) convertView.findViewById(ResourceIds.img_preview);

            // One listener per inflated cell; it finds its item through the button tag, not by
            // capturing a position, so recycled cells stay correct.
            holder.actionButton.setOnClickListener(new DownloadClickListener(this));

            convertView.setTag(holder);
        }
        DownloadViewHolder viewHolder = (DownloadViewHolder) convertView.getTag();
        DownloadItem item = (DownloadItem) items.get(position);
        
        // Rewritten on every bind because a recycled button still carries the position of the last
        // item it showed.
        viewHolder.actionButton.setTag(Integer.valueOf(position));

		// Until item 0 is cached, each view bound at position 0 is collected; the first bind of
		// position 1 gives item 0 the last one collected and ends caching. Example: position 0
		// bound with views A then B, then position 1 bound, so item 0 keeps B.
		if (position == 0 && !firstItemCached) {
			firstItemViews.add(convertView);
		} else if (position == 1 && !firstItemViews.isEmpty()) {
			firstItemCached = true;
			DownloadItem firstItem = (DownloadItem) items.get(0);
			firstItem.position = 0;
			firstItem.view = (View) firstItemViews.get(firstItemViews.size() - 1);
			firstItemViews.clear();
		}
		
        // After that, item 0 keeps its cached view. Any other view handed in for position 0 is
        // still bound, but does not replace the cached one.
        if (position == 0 && firstItemCached) {
        	// item.view stays the cached view.
        } else {
	        // Records where the item is drawn so a later status change can rebind this exact view.
	        item.view = convertView;
	        item.position = position;
        }
		
        viewHolder.titleView.setText(item.appName);
        viewHolder.extraView.setText(((DownloadItem) items.get(position)).sizeText);
        
        // Percent from downloaded and total bytes, worked out by ProgressUtils.
        int progress = ProgressUtils.computePercent(item.downloadedBytes, item.totalBytes);
        viewHolder.progressBar.setProgress(progress);
		
		// The buttons and visibility are redrawn on every bind where status is set, because a
		// recycled cell still shows its previous item's look.
		if (item.status != null) {
	        switch (item.status) {
	        // Waiting, Downloading and Pause differ only in button text; each shows the progress
	        // bar in place of the extra line.
	        case Waiting:
	            viewHolder.actionButton.setText("操作中");
	            viewHolder.actionButton.setBackgroundResource(R.drawable.gc_selector_btn_white);
	            viewHolder.extraView.setVisibility(View.GONE);
	            viewHolder.progressBar.setVisibility(View.VISIBLE);
	            break;
	            
	        case Downloading:
	            viewHolder.actionButton.setText("暂停");
	            viewHolder.actionButton.setBackgroundResource(R.drawable.gc_selector_btn_white);
	            viewHolder.extraView.setVisibility(View.GONE);
	            viewHolder.progressBar.setVisibility(View.VISIBLE);
	            break;
	            
	        case Pause:
	            viewHolder.actionButton.setText("继续");
	            viewHolder.actionButton.setBackgroundResource(R.drawable.gc_selector_btn_white);
	            viewHolder.extraView.setVisibility(View.GONE);
	            viewHolder.progressBar.setVisibility(View.VISIBLE);
	            break;
	            
	        case Complete:
	            // Only the install branch overwrites the extra text, so an installed app keeps the
	            // size text set above.
	            if (AppUtils.isInstalled(context, item.packageName)) {
		            viewHolder.actionButton.setText("打开");
		            viewHolder.actionButton.setBackgroundResource(R.drawable.gc_selector_btn_green);
	            } else {
	                viewHolder.actionButton.setText("安装");
		            viewHolder.actionButton.setBackgroundResource(R.drawable.gc_selector_btn_green);
		            viewHolder.extraView.setText("下载完成");
	            }
	            
	            viewHolder.extraView.setVisibility(View.VISIBLE);
	            viewHolder.progressBar.setVisibility(View.GONE);
	            break;
	            
	        case Installing:
	            viewHolder.actionButton.setText("安装中");
	            viewHolder.actionButton.setBackgroundResource(R.drawable.gc_selector_btn_green);
	            viewHolder.extraView.setVisibility(View.VISIBLE);
	            viewHolder.progressBar.setVisibility(View.GONE);
	            break;
	            
	        // A saved file on disk wins over an installed package; with neither, the cell offers a
	        // fresh download with a white button.
	        case Unknown:
	        	viewHolder.extraView.setVisibility(View.VISIBLE);
	        	viewHolder.progressBar.setVisibility(View.GONE);
	        	
	        	File file = new File(item.savePath);
	        	if (file.exists()) {
	                viewHolder.actionButton.setText("安装");
		            viewHolder.actionButton.setBackgroundResource(R.drawable.gc_selector_btn_green);
	                viewHolder.extraView.setText("下载完成");
	        	} else {
	        		if (AppUtils.isInstalled(context, item.packageName)) {
			            viewHolder.actionButton.setText("打开");
			            viewHolder.actionButton.setBackgroundResource(R.drawable.gc_selector_btn_green);
	        		} else {
	        			viewHolder.actionButton.setText("下载");
	        			viewHolder.actionButton.setBackgroundResource(R.drawable.gc_selector_btn_white);
	        		}
	        	}
	        	break;
	        }
		}
        
        // Exact match only. Example: 20 items with hasMore true, so binding position 16 calls
        // showLoading.
        if (hasMore && position == itemCount - 4) {
            contract.showLoading();
        }
        
        // The base class fills the preview image found through getImageView and returns the view
        // to show.
        convertView = super.getView(position, convertView, parent);
        return convertView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail page by the item's id and name; after useDefaults this goes to
        // ViewListener.EMPTY2 instead of the fragment.
        FragmentNavigator.openDetail(downloadHandler, ((DownloadItem) items.get(position)).id,
                ((DownloadItem) items.get(position)).appName);
    }

	/**
	 * Views bound at position 0 before position 1 first appears; cleared once item 0 takes the
	 * last one.
	 */
	private LinkedList firstItemViews = new LinkedList();
	/**
	 * Once set, nothing in this class clears it again.
	 */
	private boolean firstItemCached = false;
}
