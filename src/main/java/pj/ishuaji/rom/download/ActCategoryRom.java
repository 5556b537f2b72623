/*
 * Screen that lists ROM categories. RomCategory.all() feeds a CategoryAdapter whose highlighted
 * row comes from FragDownloadRomNet.category. Item taps go to CategoryItemClickListener and taps
 * on the retry layout go to CategoryClickListener. Leaving with back always returns RESULT_OK
 * through finishWithResult, which ActDownloadRom treats as the signal to restart itself.
 */
package pj.ishuaji.rom.download;

import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.List;

import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;

public class ActCategoryRom extends BaseActivity {

	public static boolean isShowing = false;
	static RomCategory categoryStore = null;
	/**
	 * listView
	 */
	ListView listView;
	/**
	 * retryLayout
	 */
	RelativeLayout retryLayout;
	/**
	 * contentLayout
	 */
	LinearLayout contentLayout;

	/**
	 * categories
	 */
	List categories;
	/**
	 * adapter
	 */
	CategoryAdapter adapter;

	public boolean finished = false;

	/**
	 * Also used for the back key, so the caller cannot tell a back press from a confirmed choice
	 * by the result code.
	 */
	final void finishWithResult() {
		setResult(RESULT_OK);
		finish();
		// Called after finish so that the closing transition has no animation.
		overridePendingTransition(0, 0);
	}

	/**
	 * 显示ROM分类列表
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_download_rom_category);
		isShowing = true;

		// 设置最大宽度等于屏幕的宽度
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = display.getWidth(); // 设置最大宽度

		listView = (ListView) findViewById(R.id.download_rom_category_list);
		retryLayout = (RelativeLayout) findViewById(R.id.config_loading_layout);
		contentLayout = (LinearLayout) findViewById(R.id.download_config_layout);
		categories = RomCategory.all();
		// The highlighted row is the ordinal of FragDownloadRomNet.category, which lines
		// up only if the list follows that enum's order.
		adapter = new CategoryAdapter(this, this, categories,
				FragDownloadRomNet.category.ordinal(),
				(byte) 0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CategoryItemClickListener(this));

		retryLayout.setOnClickListener(new CategoryClickListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finishWithResult();
			// Returning true skips the default back handling, which would finish with no result
			// set and so give the caller RESULT_CANCELED.
			return true;
		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}
	
}
