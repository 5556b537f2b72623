/*
 * Backs the category list of ActCategoryGame. It inflates one white-text row per GameCategory,
 * paints the row at the selected index with the choose colour and paints every other row with
 * common_color. The selected index starts from the constructor's default and is changed with
 * setSelected. A change shows only when the list view calls getView again, for example after
 * notifyDataSetChanged.
 */
package pj.ishuaji.game.download;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pj.ishuaji.R;

final class CategoryAdapter extends BaseAdapter {
	final ActCategoryGame owner;
	private List items;
	private int selected = 0;
	private final Context context;

	CategoryAdapter(final ActCategoryGame activity, final Context context,
			final List list, final long defIndex) {
		this.owner = activity;
		this.context = context;
		items = list;
		// The long default index is narrowed to int, because getView compares it with int list
		// positions.
		selected = (int) defIndex;
	}

	public final List getItems() {
		return items;
	}

	public final void setSelected(final int position) {
		selected = position;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		// Returns the position itself, not the category, so callers that need the GameCategory
		// read it from getItems().
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View view = convertView;
		CategoryViewHolder holder;

		// Only a newly inflated row gets a new holder; a recycled row keeps the holder already
		// stored in its tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_category_game, null);
			holder = new CategoryViewHolder(owner);
			holder.label = (TextView) view.findViewById(R.id.label);
			view.setTag(holder);
		}

		holder = (CategoryViewHolder) view.getTag();
		final GameCategory category = (GameCategory) items.get(position);
		final String categoryTitle = category.label;
		holder.label.setText(categoryTitle);
		holder.label.setTextColor(Color.WHITE);
		if (position == selected) {
			view.setBackgroundColor(Color.rgb(81, 81, 81));
			view.setBackgroundColor(owner.getResources().getColor(R.color.choose));
		} else {
			view.setBackgroundColor(Color.rgb(44, 44, 44));
			view.setBackgroundColor(owner.getResources().getColor(R.color.common_color));
		}
		return view;
	}
}
