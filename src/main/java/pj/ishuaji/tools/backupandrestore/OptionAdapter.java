/*
 * Turns a fixed list of BackupItemInfo entries, one per backup folder, into list rows that show
 * the folder name, total size and app count. Like ApkListAdapter, it fixes the count and the
 * 80-unit row height at construction and recycles rows through a holder kept in the view tag.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pj.ishuaji.R;

import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;

public final class OptionAdapter extends BaseAdapter {

	private final Activity intentResolver;
	private final List apkList;
	
	/**
	 * Taken once, so getCount ignores later changes to the list.
	 */
	private final int listSize;
	
	private final int width;
	private final int height;

	OptionAdapter(Activity activity, List localList) {
		this.intentResolver = activity;
		this.apkList = localList;
		this.listSize = this.apkList.size();

		this.width = ViewGroup.LayoutParams.FILL_PARENT;
		float density = this.intentResolver.getResources().getDisplayMetrics().density;
		// Density 2.0 gives 2.0*80+0.5 = 160.5, stored as 160 pixels.
		this.height = (int) (density * 80.0f + 0.5f);
	}
	
	public final BackupItemInfo getEntry(int pos) {
		return (BackupItemInfo) this.apkList.get(pos);
	}
	
	@Override
	public final int getCount() {
		return this.listSize;
	}

	@Override
	public final Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Only new rows are inflated and wired to an OptionViewHolder.
		if (view == null) {
			view = this.intentResolver.getLayoutInflater().inflate(R.layout.for_list_item_restore_option, null);
			view.setLayoutParams(new AbsListView.LayoutParams(this.width, this.height));
			
			OptionViewHolder holder = new OptionViewHolder(this);
			holder.name = (TextView) view.findViewById(R.id.option_item_name);
			holder.size = (TextView) view.findViewById(R.id.option_item_size);
			holder.version = (TextView) view.findViewById(R.id.option_item_time);
			
			view.setTag(holder);
		}
		
		BackupItemInfo entry = getEntry(position);
		
		OptionViewHolder holder = (OptionViewHolder) view.getTag();
		
		holder.name.setText(entry.name);
		
		// The size appears as a bare megabyte figure with an MB suffix, without a string template.
		String size = new StringBuilder(String.valueOf(SizeFormatter.getInstance().convert(entry.size, SizeUnit.MB))).append("MB").toString();
		holder.size.setText(size);
		
		// The view held as version receives the item_create_time string, filled with the entry's
		// app count as text.
		String create_time = this.intentResolver.getString(R.string.item_create_time, String.valueOf(entry.appCount));
		holder.version.setText(create_time);
		
		return view;
	}

}
