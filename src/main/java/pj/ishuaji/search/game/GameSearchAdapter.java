/*
 * Adapts a list of GameItem rows for the search list. The constructor copies the given items,
 * addItems appends a later page, and getView recycles rows through SearchViewHolder, filling in
 * text, a blinking new badge and the icon. While binding rows, it asks the fragment for the next
 * page once the row ten from the end is shown.
 */
package pj.ishuaji.search.game;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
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

final class GameSearchAdapter extends AbstractGameAdapter {
	
	private final Activity activity;
	private final ImageCache imageLoader;
	private final Resources resources;
	private final List items = new LinkedList();
	private final FragGameSearch search;
	final GameDownloadController controller;

	/**
	 * Cached size of items. addItems must refresh it, since getCount and the next-page check read
	 * it rather than the list.
	 */
	private int count;


	
	GameSearchAdapter(final Activity activity, final FragGameSearch search, final GameDownloadController loader, final List items ) {
		this.activity = activity;
		this.search = search;
		this.imageLoader = SoftApplication.instance2.getImageCache();
		this.resources = activity.getResources();
		this.controller = loader;
		// Copies the elements, so later changes to the caller's list are not seen; the GameItem
		// objects themselves are shared.
		this.items.addAll(items);
		this.count = this.items.size();
		// One alpha animation shared by every new badge: it fades from full to 0.1 over a second
		// and reverses forever.
		this.blinkAnimation = new AlphaAnimation(1.0f, 0.1f);
		this.blinkAnimation.setDuration(1000);
		this.blinkAnimation.setRepeatMode(AlphaAnimation.REVERSE);
		this.blinkAnimation.setRepeatCount(Animation.INFINITE);
	}
	
	private GameItem itemAt(int position) {
		return (GameItem) this.items.get(position);
	}


	
	@Override
	public final List getItems() {
		// Returns the live list; the fragment walks it to update item states by id.
		return items;
	}

	@Override
	public final void addItems(final List newItems) {
		this.items.addAll(newItems);
		this.count = this.items.size();
	}

	@Override
	public final int getCount() {
		return this.count;
	}
	
	@Override
	public final Object getItem(int position) {
		return this.itemAt(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return this.itemAt(position).id;
	}
	
	private Animation blinkAnimation;
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			//第一步，获得LayoutInflator对象
			LayoutInflater inflater = this.activity.getLayoutInflater();
			//第二布，获得控件对象的布局文件
			convertView = inflater.inflate(R.layout.item_search, null);
			//第三步，初始化viewHolder
			SearchViewHolder holder = new SearchViewHolder(this, (byte) 0);
			holder.icon = (ImageView) convertView.findViewById(R.id.image);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.downloadCount = (TextView) convertView.findViewById(R.id.tvDownloadCount);
			holder.downloadButton = convertView.findViewById(R.id.tvGoDownload);
			holder.description = (TextView) convertView.findViewById(R.id.description);
			holder.latestVersion = (TextView) convertView.findViewById(R.id.latestVersion);
			holder.dailyCount = (TextView) convertView.findViewById(R.id.newDownload);
			holder.newBadge = (ImageView) convertView.findViewById(R.id.newBadge);
			holder.loadingIcon = (ImageView) convertView.findViewById(R.id.loadingIcon);
			holder.clickArea = convertView.findViewById(R.id.clickArea);
			
			// Listeners are attached once per inflated row; the item tags set on every bind tell
			// them which game the recycled row now shows.
			holder.downloadButton.setOnClickListener(new BackClickListener(this));
			holder.clickArea.setOnClickListener(new SearchItemClickListener(this));
			
			//第四步，绑定viewHolder
			convertView.setTag(holder);
		}
		SearchViewHolder holder = (SearchViewHolder) convertView.getTag();
		
		GameItem item = this.itemAt(position);
		holder.clickArea.setTag(item);
		holder.title.setText(item.appName);
		//设置游戏描述
		holder.description.setText(item.description);
		holder.downloadButton.setTag(item);
		
		int downloadCount = item.downloadAll;
		//如果下载量不少于10W
		if(item.downloadAll >= 100000){
			
			// Integer division in units of ten thousand, so 1,234,567 downloads shows as 123万;
			// below 100,000 the raw count is shown, for example 99999.
			holder.downloadCount.setText(  
					this.activity.getString( 
							R.string.download_count,
							((downloadCount/10000)+"万")
					)
			);
			
		} else {  
			holder.downloadCount.setText(  
					this.activity.getString( 
							R.string.download_count,
							(downloadCount+"")
					)
			);
		}
		holder.latestVersion.setText(item.latestVersion);
		holder.dailyCount.setText(item.dailyCount+"");
		
		
		//判断是否正在加载，如果是，播放动画
		if(holder.loadingIcon.getDrawable()!=null
				&&holder.loadingIcon.getDrawable() instanceof AnimationDrawable){
			
			((AnimationDrawable)holder.loadingIcon.getDrawable()).start();
			
		}
		


		
		//判断是否是新游戏			
		if (item.isNew == 1){
			//是新游戏
			holder.newBadge.setVisibility(View.VISIBLE);
			holder.newBadge.startAnimation(this.blinkAnimation);
		} else {
			// Rows for old games hide the badge and stop its animation, since a recycled row may
			// have shown a new game before.
			holder.newBadge.setVisibility(View.GONE);
			holder.newBadge.setVisibility(View.GONE);
			holder.newBadge.clearAnimation();
		}
		
		//绑定图片
		if(this.imageLoader.isCached(item.iconPath)){
			// A cached icon is set directly and the view tag cleared. Otherwise a placeholder
			// shows, the tag records the awaited path, and loadImage fetches it.
			holder.icon.setTag(null);
			Bitmap bitmap = this.imageLoader.getBitmap(item.iconPath, false, -1);
			holder.icon.setImageBitmap(bitmap);
		}else{
			holder.icon.setTag(item.iconPath);
			holder.icon.setImageResource(R.drawable.default_pic_square);
			this.imageLoader.loadImage(item.iconPath, holder.icon, false, -1);
		}
		
		//如果当前item是列表中倒数第10个则加载下一页
		if(position==this.count-10){
			// Fires only when exactly the tenth row from the end is bound, for example position 10
			// of 20; lists of fewer than ten rows never reach it.
			this.search.loadNextPage();
		}
		
		return convertView;

	}
	

	
}
