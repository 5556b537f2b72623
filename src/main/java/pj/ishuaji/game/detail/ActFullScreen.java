/*
 * Shows a list of image addresses, read from the application object, as a looping full-screen
 * gallery with one small indicator bar per image. onCreate reads the start position and the
 * isClear flag from the intent extras, builds a FullScreenAdapter over the list and adds the bars.
 * onItemSelected then turns the selected image's bar green. The adapter's delayed tasks call
 * refreshGallery from worker threads, and it moves the redraw and the hiding of loadingView onto
 * the UI thread.
 */
package pj.ishuaji.game.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.seltavex.framework.view.OneShotGallery;

import framework.view.dialog.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

public class ActFullScreen extends BaseActivity implements AdapterView.OnItemSelectedListener, ScreenHost {

	/**
	 * One bar per image, in list order; onItemSelected indexes it by position modulo its size, so
	 * it must hold as many entries as the image list.
	 */
	private List indicators;//指示器控件
	FullScreenAdapter adapter;

	//进度圈
	View loadingView;
	
	/**
	 * Callable from any thread, because the work is posted to the UI thread and run there by
	 * GalleryRefreshTask.
	 */
	public final void refreshGallery() {
		runOnUiThread(new GalleryRefreshTask(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		loadingView = findViewById(R.id.loading);

		
		//获得传过来的值,获得当前的截屏图片的值
		Bundle b = getIntent().getExtras();
		int position = b.getInt("position");
		boolean isClear = b.getBoolean("isClear");
		
		// ActGameDetail stores its screenshot list here before opening this screen. An empty list
		// makes the modulo in setSelection divide by zero.
		List installedList = SoftApplication.instance2.getInstalledList();
		
		//截屏画廊
		OneShotGallery gallery = (OneShotGallery)findViewById(R.id.myViewPager);
		
		adapter = new FullScreenAdapter(this, this, installedList, isClear, this);
		gallery.setAdapter(adapter);
		gallery.setSpacing(1);
		// Starts near the middle of the Integer.MAX_VALUE-long adapter so the user can swipe both
		// ways. For example, with 5 images and position 2 the index is 1073741823 - 3 + 2 =
		// 1073741822, and 1073741822 % 5 = 2.
		gallery.setSelection(adapter.getCount() / 2 - (adapter.getCount() / 2) % installedList.size() + position);
		gallery.setOnItemSelectedListener(this);
		
		indicators = new ArrayList();
		LinearLayout layout = (LinearLayout)findViewById(R.id.indicatorLayout);
		// One LayoutParams object is shared by every bar: 8 by 8 pixels with a 10-pixel right
		// margin.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(8, 8);
		
		// The row is hidden for a single image, but its bar is still created so that
		// onItemSelected has a view to index.
		if (installedList.size() == 1 ) {//长度为1的时候，不显示
			layout.setVisibility(View.GONE);
		}
		//添加指示器
		for (int i = 0; i < installedList.size(); i ++) {
			View view = new View(this);
			lp.rightMargin = 10;
			view.setLayoutParams(lp);
			view.setBackgroundColor(Color.parseColor("#585858"));
			layout.addView(view);
			indicators.add(view);
		}
		//初始化第一个指示器的颜色
		((View)indicators.get(0)).setBackgroundColor(Color.parseColor("#585858"));
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Reduces the adapter's large position to an image index, e.g. 1073741822 with 5 bars
		// gives 2; every bar is reset to grey before that one turns green.
		int index = position % indicators.size();
		for(int i = 0; i < indicators.size(); i ++) {
			((View)indicators.get(i)).setBackgroundColor(Color.parseColor("#585858"));
		}
		((View)indicators.get(index)).setBackgroundColor(Color.parseColor("#66cc33"));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}



}
