/*
 * Turns a fixed list of BackupRecord objects into list rows that show name, size, version and
 * icon, with a highlight for checked entries. The row count is taken once in the constructor, so
 * the list must not change size while the adapter is in use. Rows are recycled through an
 * ApkViewHolder kept as the view tag. Icons come from the application's shared image cache.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import framework.backup.BackupRecord;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

import cn.seltavex.framework.util.ImageCache;
import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;

public final class ApkListAdapter extends BaseAdapter {

	private final Activity intentResolver;
	private final List apkList;
	
	/**
	 * Snapshot of the list size at construction; getCount returns this value, not the live size.
	 */
	private final int listSize;
	private final ImageCache iconMerger;
	
	private final int width;
	private final int height;

	ApkListAdapter(Activity activity, List localList) {
		this.intentResolver = activity;
		this.apkList = localList;
		this.listSize = this.apkList.size();

		this.iconMerger = ((SoftApplication) this.intentResolver.getApplication()).getImageCache();
		
		this.width = ViewGroup.LayoutParams.FILL_PARENT;
		float density = this.intentResolver.getResources().getDisplayMetrics().density;
		// Row height is 80 density-independent units converted to pixels and rounded: density 1.5
		// gives 1.5*80+0.5 = 120.5, cast to 120.
		this.height = (int) (density * 80.0f + 0.5f);
	}
	
	public final BackupRecord getRecord(int pos) {
		return (BackupRecord) this.apkList.get(pos);
	}
	
	public final List getRecords() {
		return this.apkList;
	}
	
	@Override
	public final int getCount() {
		return this.listSize;
	}

	@Override
	public final Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Only a fresh row is inflated and has its child views looked up; a recycled row reuses
		// the holder in its tag.
		if (view == null) {
			view = this.intentResolver.getLayoutInflater().inflate(R.layout.for_list_item_restore_apk, null);
			view.setLayoutParams(new AbsListView.LayoutParams(this.width, this.height));
			
			ApkViewHolder holder = new ApkViewHolder(this);
			holder.name = (TextView) view.findViewById(R.id.ra_item_text);
			holder.icon = (ImageView) view.findViewById(R.id.ra_item_image);
			holder.size = (TextView) view.findViewById(R.id.ra_item_size);
			holder.version = (TextView) view.findViewById(R.id.ra_item_version);
			holder.background = view.findViewById(R.id.ra_item_background);
			
			view.setTag(holder);
		}
		
		BackupRecord data = getRecord(position);
		
		ApkViewHolder holder = (ApkViewHolder) view.getTag();
		
		// The background is set in both branches because a recycled row may still carry the other
		// state.
		if (data.checked) {
			holder.background.setBackgroundResource(R.drawable.list_item_bg_highlight_
					);
		} else {
			holder.background.setBackgroundResource(R.drawable.list_item_bg
					);
		}
		
		holder.name.setText(data.name);
		
		// The size is converted to megabytes, given an MB suffix and then put into the item_size
		// string.
		String size = new StringBuilder(String.valueOf(SizeFormatter.getInstance().convert(data.size, SizeUnit.MB))).append("MB").toString();
		String size_str = this.intentResolver.getString(R.string.item_size, size);
		holder.size.setText(size_str);
		
		String version_str = this.intentResolver.getString(R.string.item_version, data.versionName);
		holder.version.setText(version_str);

		Bitmap bmpItem = this.iconMerger.decodeBitmap(data.iconPath);
		// The icon is cleared when decoding gives null, so a recycled row does not keep the
		// previous record's icon.
		if (bmpItem != null) {
			holder.icon.setImageBitmap(bmpItem);
		} else {
			holder.icon.setImageBitmap(null);
		}
		
		return view;
	}

}
