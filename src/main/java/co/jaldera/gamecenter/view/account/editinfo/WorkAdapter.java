/*
 * Shows each WorkItem's name in a single-text row for the work spinner. Recycled rows are reused
 * through a holder kept in the row's tag.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;

import java.util.List;

final class WorkAdapter extends BaseAdapter
{
	private final Context context;
	private final List items;
	/**
	 * The size is captured once, so the adapter keeps reporting the length the list had when it
	 * was built.
	 */
	private final int count;
	

	WorkAdapter(Context context, List items)
	{
		this.context = context;
		this.items = items;
		this.count = items.size();
	}
	
	
	private WorkItem getItemAt(int position) {
		return (WorkItem) this.items.get(position);
	}
	
	@Override
	public final int getCount() {
		return this.count;
	}

	@Override
	public final Object getItem(int position) {
		return this.getItemAt(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position; the fragment reads the WorkItem's own id from the selected
		// item instead.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		WorkViewHolder holder = null;
		if (convertView == null && this.items.size() != 0)
		{
			holder = new WorkViewHolder(this);
			// A row is inflated only when no recycled view is passed in. Its holder is stored as
			// the tag, so later calls with that view skip findViewById.
			convertView = LayoutInflater.from(this.context).inflate(
					ResourceLayouts.gc_spinner_regist_work_item, null);
			holder.text = (TextView) convertView.findViewById(ResourceIds.itemText);
			convertView.setTag(holder);
		} 
		else
		{
			holder = (WorkViewHolder) convertView.getTag();
		}
		WorkItem item = this.getItemAt(position);
		holder.text.setText(item.name);
		return convertView;
	}
}
