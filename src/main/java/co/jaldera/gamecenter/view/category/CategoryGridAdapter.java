/*
 * Binds parsed category items to grid cells. Each cell shows a preview image sized to half the
 * screen width and a "name(count)" caption, and tapping a cell opens that category's detail
 * screen. The three overridden hooks give the base image adapter the cell's image view, the image
 * URL and a placeholder, and getView passes each prepared cell to it.
 */
package co.jaldera.gamecenter.view.category;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import co.jaldera.framework.async.AsyncImageAdapter;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.StringResources;
import co.jaldera.gamecenter.view.category.detail.CategoryDetailFragment;
import co.jaldera.gamecenter.view.common.listener.ViewListener;

import java.util.List;

final class CategoryGridAdapter extends AsyncImageAdapter implements AdapterView.OnItemClickListener {

	private CategoryFragment fragment;
	private final List categories;
	private final int count;
	private int itemWidth, itemHeight;
	private DisplayMetrics metrics;
	
	@Override
	protected final int getPlaceholderResId() {
		return R.drawable.gc_default_banner_bg;
	}

	@Override
	protected final ImageView getImageView(View convertView) {
		return (ImageView) convertView.findViewById(ResourceIds.img_preview);
	}

	@Override
	protected final String getImageUrl(int position) {
		return getCategory(position).preview;
	}

	private CategoryItem getCategory(int position) {
		return (CategoryItem) categories.get(position);
	}
	
	protected CategoryGridAdapter(CategoryFragment context, List categories) {
		super(context.getActivity());
		
		this.fragment = context;
		this.categories = categories;
		this.count = categories.size();
		this.metrics = new DisplayMetrics();
		
		// Reads the display size to size the cells, so the fragment must be attached to an
		// activity when this adapter is built.
		context.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// two columns; the banner height is 42% of its width
		itemWidth = (metrics.widthPixels-8*3) / 2;
		// With a 1080-pixel-wide display, itemWidth = (1080 - 24) / 2 = 528, and 528 * 0.42 =
		// 221.76, which intValue truncates to 221.
		itemHeight = new Double((itemWidth*0.42)+"").intValue();
	}

	@Override
	public final int getCount() {
		return categories.size();
	}

	@Override
	public final Object getItem(int position) {
		return getCategory(position);
	}

	@Override
	public final long getItemId(int position) {
		return getCategory(position).id;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final CategoryViewHolder holder;

		if (convertView == null) {
			// A new cell gets a holder cached in its tag and a preview resized to the computed
			// banner size. Recycled cells reuse both, so the sizing runs once per inflated view.
			convertView = LayoutInflater.from(context).inflate(ResourceLayouts.gc_item_gridview_net_banner, null);
			holder = new CategoryViewHolder(this);
			holder.preview = (ImageView) convertView.findViewById(ResourceIds.img_preview);
			holder.name = (TextView) convertView.findViewById(ResourceIds.txt_name);

			convertView.setTag(holder);
			
			ViewGroup.LayoutParams params = holder.preview.getLayoutParams();
			params.height = itemHeight;
			params.width = itemWidth;
			holder.preview.setLayoutParams(params);
			
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		
		final CategoryItem category = getCategory(position);
		// A category named Puzzle with count 12 is captioned Puzzle(12).
		final String title = category.name+"("+category.count+")";
		holder.name.setText(title);

		return super.getView(position, convertView, parent);
	}

	@Override
	public final void onItemClick(AdapterView parent, View parentView, int position, long id) {
		final CategoryItem category = getCategory(position);
		final ViewListener listener = fragment;
		final long categoryId = category.id;
		// The detail title comes from a format resource filled with the name and the count.
		// Navigation happens only when that result is non-empty, and the detail fragment receives
		// the id and this title.
		final String title = context.getString(StringResources.frag_category_detail_title, category.name, category.count);
		if (!TextUtils.isEmpty(title)) {
			listener.onChanged(CategoryDetailFragment.newInstance(categoryId, title), true);
		}
	}
}
