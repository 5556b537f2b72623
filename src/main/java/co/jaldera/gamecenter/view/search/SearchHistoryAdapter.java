/*
 * List adapter for search history: each row is an inflated layout whose text view shows one stored
 * keyword. The row count comes from the count field, not items.size(), so any caller that changes
 * items must set count too. Rows have no images, so both image hooks of the async image base
 * return null.
 */
package co.jaldera.gamecenter.view.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.jaldera.framework.async.AsyncImageAdapter;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;

import java.util.List;

final class SearchHistoryAdapter extends AsyncImageAdapter
{
	List items;
	int count;
	final SearchFragment fragment;

	protected SearchHistoryAdapter(SearchFragment searchFragment, Context context, List list)
	{
	    super(context);
		fragment = searchFragment;
		items = list;
		count = list.size();
	}

    @Override
    protected ImageView getImageView(View view)
    {
        return null;
    }

    @Override
    protected String getImageUrl(int position)
    {
        return null;
    }

	public String getHistoryText(int position)
	{
		// Items come from a raw List, so a non-String entry throws ClassCastException here;
		// position must be below items.size().
		return (String)items.get(position);
	}

	@Override
	public int getCount()
	{
		return count;
	}

	@Override
	public Object getItem(int position)
	{
		return getHistoryText(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Position doubles as the id, so ids do not stay with a keyword when the list is cleared
		// or reordered.
		return (long)position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parentView)
	{
		if (convertView == null)
		{
			// A row is inflated only when no recycled view is passed in; recycled rows just get
			// new text. With a null parent, no parent layout params are applied to the inflated
			// root.
			convertView = LayoutInflater.from(context).inflate(ResourceLayouts.gc_item_seartch_history, null);
		}
		TextView textview = (TextView)convertView.findViewById(ResourceIds.history_txt);
		textview.setText(getHistoryText(position));
		return convertView;
	}
}
