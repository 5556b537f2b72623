/*
 * Shows a full-width list of twenty-five fixed categories (ids 0 to 24) and returns the user's
 * choice to the screen that started it. Taps go to CategoryItemClickListener, which stores the
 * picked SortOption in selectedCategory and in the static FragSoftNet.allCategory, then calls
 * finishWithResult. The back key also ends the screen through finishWithResult. The result code
 * comes from comparing the category captured when this activity object was built with
 * FragSoftNet.allCategory at finish time.
 */
package pj.ishuaji.soft.download;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import java.util.LinkedList;
import java.util.List;

import pj.ishuaji.R;

public class ActCategorySoft extends Activity {
	List categories;
	SortOptionAdapter adapter;
	private ListView categoryList;

	/**
	 * Captured from the shared static when the activity object is constructed, before any tap can
	 * change it. finishWithResult compares against this value.
	 */
	private SortOption initialCategory = FragSoftNet.allCategory;

	SortOption selectedCategory;

	/**
	 * When the captured category still equals the shared one, the result is canceled (0).
	 * Otherwise it is OK (-1), and the chosen label is attached under "name" only if
	 * selectedCategory is set, so the caller gets data only for a real pick.
	 * overridePendingTransition(0, 0) after finish drops the exit animation.
	 */
	final void finishWithResult() {
		if (this.initialCategory.equals(FragSoftNet.allCategory)) {
			setResult(0);
		} else {
			if (selectedCategory != null) {
				Intent localIntent = new Intent();
				localIntent.putExtra("name", selectedCategory.label);
				setResult(-1, localIntent);
			} else {
				setResult(-1);
			}
		}
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_category_soft);
		// Stretches the window to the display's width in pixels.
		int i = getWindowManager().getDefaultDisplay().getWidth();
		getWindow().getAttributes().width = i;
		this.categoryList = ((ListView) findViewById(R.id.list));

		LinkedList<SortOption> linkedlist = new LinkedList<SortOption>();
		linkedlist.add(new SortOption(0, "全部"));
		linkedlist.add(new SortOption(1, "系统"));
		linkedlist.add(new SortOption(2, "通讯"));
		linkedlist.add(new SortOption(3, "浏览"));
		linkedlist.add(new SortOption(4, "备份"));
		linkedlist.add(new SortOption(5, "安全"));
		linkedlist.add(new SortOption(6, "输入"));
		linkedlist.add(new SortOption(7, "地图"));
		linkedlist.add(new SortOption(8, "字体"));
		linkedlist.add(new SortOption(9, "桌面"));
		linkedlist.add(new SortOption(10, "美化"));
		linkedlist.add(new SortOption(11, "音乐"));
		linkedlist.add(new SortOption(12, "视频"));
		linkedlist.add(new SortOption(13, "图像"));
		linkedlist.add(new SortOption(14, "拍照"));
		linkedlist.add(new SortOption(15, "聊天"));
		linkedlist.add(new SortOption(16, "阅读"));
		linkedlist.add(new SortOption(17, "生活"));
		linkedlist.add(new SortOption(18, "查询"));
		linkedlist.add(new SortOption(19, "财经"));
		linkedlist.add(new SortOption(20, "社交"));
		linkedlist.add(new SortOption(21, "词典"));
		linkedlist.add(new SortOption(22, "日程"));
		linkedlist.add(new SortOption(23, "办公"));
		linkedlist.add(new SortOption(24, "恶搞"));

		this.categories = linkedlist;

		SortOptionAdapter localSortOptionAdapter = new SortOptionAdapter(this,
				this, this.categories, FragSoftNet.allCategory.id, (byte) 0);
		this.adapter = localSortOptionAdapter;
		this.categoryList.setAdapter(this.adapter);
		this.categoryList
				.setOnItemClickListener(new CategoryItemClickListener(this));
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		boolean bool;
		// Key code 4 is the back key. It is consumed here so that leaving also goes through
		// finishWithResult and sets the same result codes as a tap.
		if (paramInt == 4) {
			finishWithResult();
			bool = true;
		} else {
			bool = super.onKeyDown(paramInt, paramKeyEvent);
		}
		return bool;
	}
}
