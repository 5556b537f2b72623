/*
 * List adapter for software search results. It keeps its own linked list of beans with a cached
 * count and binds each row through a view holder, taking icons from the shared image cache.
 * addItems appends a page and refreshes the count. Binding the row ten from the end calls the
 * fragment's loadIfNeeded, which drives paging. Each bean is set as the tag on its row's clickable
 * views, so click handlers read the bean straight from the view.
 */
package pj.ishuaji.search.soft;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.util.ImageCache;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

final class SoftListAdapter extends BaseSoftAdapter {
	
	final SoftSearchLoader loader;
	
	private final Activity activity;
	/**
	 * The constructor copies the given list's elements into this one, but the beans themselves are
	 * shared. getItems returns this live list, whose beans the download callbacks edit in place.
	 */
	private final List items = new LinkedList();
	private final ImageCache imageLoader;
	private final FragSoftSearch searchFragment;
	private final Resources resources;
	private Animation blinkAnimation;
	
	/**
	 * This cached size must be refreshed after every change, because getCount returns it and the
	 * paging check in getView compares against it.
	 */
	private int count;
	
	SoftListAdapter(Activity activity, FragSoftSearch searchFragment,SoftSearchLoader loader,List list) {
		super();
		this.activity = activity;
		this.searchFragment = searchFragment;
		
		this.loader = loader;
		
		imageLoader = SoftApplication.instance2.getImageCache();
		items.addAll(list);
		count = items.size();
		resources = activity.getResources();
		
		// Fades between full and 10% opacity over one second and reverses forever; one instance
		// serves every new-item badge.
		blinkAnimation = new AlphaAnimation(1, 0.1f);
		blinkAnimation.setDuration(1000);
		blinkAnimation.setRepeatMode(Animation.REVERSE);
		blinkAnimation.setRepeatCount(Animation.INFINITE);
	}
	
	/**
	 * get on a LinkedList walks the list, so each lookup costs time linear in the position.
	 */
	private SoftListBean getItemAt(int position) {
		return (SoftListBean)items.get(position);
	}
	@Override
	public List getItems() {
		return items;
	}
	@Override
	public void addItems(List collection) {
		this.items.addAll(collection);
		count = items.size();
	}
	
	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The app id doubles as the row id.
		return getItemAt(position).appId;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_soft_new, null);
			LegacyViewHolder viewHolder = new LegacyViewHolder(this, (byte) 0);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.imgvIcon);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.id_softItem_txtname);
			viewHolder.countView = (TextView) convertView.findViewById(R.id.id_softItem_txtperson);
			viewHolder.statusBackground = convertView.findViewById(R.id.id_softitem_statusStart);
			viewHolder.sizeView = (TextView) convertView.findViewById(R.id.id_softitem_txtsize);
			viewHolder.briefView = (TextView) convertView.findViewById(R.id.id_softitem_txtgengxintime);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.id_softitem_txtrank);
			viewHolder.thumbnailView = (ImageView) convertView.findViewById(R.id.id_softitem_imgnew);
			viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.id_softItem_imgpeople);
			viewHolder.statusBackground.setOnClickListener(new NoopClickListener(this));
			
			viewHolder.detailView = convertView.findViewById(R.id.soft_item_view);
			viewHolder.detailView.setOnClickListener(new LegacyClickListener(this));
			convertView.setTag(viewHolder);
		}
		
		// Recycled rows reuse their holder, so every field below is set on each bind, including
		// hiding the badge and clearing its animation.
		LegacyViewHolder holder = (LegacyViewHolder)convertView.getTag();
		SoftListBean bean = getItemAt(position);
		holder.detailView.setTag(bean);
		
		holder.nameView.setText(bean.name);
		
		
		holder.sizeView.setText(bean.brief);
		
		holder.statusBackground.setTag(bean);
		holder.arrowView.setTag(bean);
		
		int count = bean.downloadCount;
		// Counts of 100000 or more are shown in units of ten thousand and truncated, so 123456
		// gives 12万; smaller counts are shown in full.
		String countText = count >= 100000 ? (count / 10000) + "万" : count + "";
		holder.countView.setText(activity.getString(R.string.soft_download_count, countText));
		holder.briefView.setText(bean.launchPage);
		holder.statusView.setText(bean.detailCount + "");
		
		if (bean.newFlag == 1) {
			holder.thumbnailView.setVisibility(View.VISIBLE);
			holder.thumbnailView.startAnimation(blinkAnimation);
		}else{
			holder.thumbnailView.setVisibility(View.GONE);
			holder.thumbnailView.clearAnimation();
		}
		
		// A cached icon is set directly and the view's tag is cleared. Otherwise the tag holds the
		// URL and a placeholder shows while the cache loads the image into the view.
		if (imageLoader.isCached(bean.imageUrl)) {//有缓存
			holder.iconView.setTag(null);
			Bitmap bitmap = imageLoader.getBitmap(bean.imageUrl,false,-1);
			holder.iconView.setImageBitmap(bitmap);
		} else {//无缓存
			holder.iconView.setTag(bean.imageUrl);
			holder.iconView.setImageResource(R.drawable.tempdefault_icon);
			imageLoader.load(bean.imageUrl,holder.iconView,false,-1);
		}
		// Ask for the next page when the list nears its end
		if (position == this.count - 10) {
			searchFragment.loadIfNeeded();
		}
		
		return convertView;
	}
}
