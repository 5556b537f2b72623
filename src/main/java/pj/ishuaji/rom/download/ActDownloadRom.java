/*
 * Host screen for downloading ROMs, with a local tab and a network tab, each backed by a fragment
 * in the layout; a tab click hides one fragment and shows the other. The category button opens
 * ActCategoryRom for a result, the downloading button opens ActDownloading, and back or cancel go
 * through RomDownloadController.finishWithResult. As a CountListener it receives onUpdate from
 * fragments, and setCount posts a badge update for the download count view.
 */
package pj.ishuaji.rom.download;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.downloading.ActDownloading;

public final class ActDownloadRom extends BaseActivity implements
		View.OnClickListener, CountListener {

	/**
	 * backButton
	 */
	private View backButton;
	/**
	 * 取消
	 */
	private View cancelButton;
	/**
	 * 本地选项卡
	 */
	View localTab;
	/**
	 * netTab
	 */
	private View netTab;
	/**
	 * 分类按钮
	 */
	private View categoryButton;
	/**
	 * downloadingButton
	 */
	private View downloadingButton;
	/**
	 * 页面控制
	 */
	private RomDownloadController navigator;
	/**
	 * 主线程Handler
	 */
	private Handler handler = new Handler();

	@Override
	public final void onUpdate() {
		// FragDownloadRomLocal's refresh button reaches this by casting its activity to
		// CountListener; the work runs in ClickRunnable on this handler's thread.
		handler.post(new ClickRunnable(this));

	}

	@Override
	public final void setCount(int count) {
		// The view is looked up on the calling thread and is only changed inside the posted
		// BadgeUpdater.
		TextView msg = (TextView) findViewById(R.id.download_msg_count);
		handler.post(new BadgeUpdater(this, count, msg));
	}

	@Override
	protected final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		RomDownloadController navigator = this.navigator;
		// 分类页确认返回后重新打开本页面
		if (requestCode == 0 && resultCode == RESULT_OK) {
			// Request code 0 is the category screen started in onClick. The new intent carries no
			// extras, so the restarted screen reads type 0 and opens on the local tab.
			Intent intent = new Intent();
			intent.setClass(navigator.activity, ActDownloadRom.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			// Finishes the current page and starts a fresh one, with no animation.
			navigator.activity.finish();
			navigator.activity.startActivity(intent);
			navigator.activity.overridePendingTransition(0, 0);
		}
	}

	@Override
	public final void onClick(View v) {
		if (v == localTab) {
			// A tab that is already selected is ignored, so no redundant fragment transaction is
			// committed.
			if (!localTab.isSelected()) {
				localTab.setSelected(true);
				netTab.setSelected(false);
				// The category button shows only while the local tab is active.
				categoryButton.setVisibility(View.VISIBLE);
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.hide(fm.findFragmentById(R.id.fragment_net));
				ft.show(fm.findFragmentById(R.id.fragment_local));
				ft.commit();
			}
		} else if (v == netTab) {
			if (!netTab.isSelected()) {
				netTab.setSelected(true);
				localTab.setSelected(false);
				categoryButton.setVisibility(View.GONE);
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.hide(fm.findFragmentById(R.id.fragment_local));
				ft.show(fm.findFragmentById(R.id.fragment_net));
				ft.commit();
			}
		} else if (v == backButton || v == cancelButton) {
			// Back and cancel share the controller's exit path, as does the hardware back key in
			// onKeyDown.
			this.navigator.finishWithResult();
		} else if (v == downloadingButton) {
			Intent intent = new Intent();
			intent.setClass(this, ActDownloading.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
		} else if (v == categoryButton) {
			Intent intent = new Intent();
			intent.setClass(this, ActCategoryRom.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			// Request code 0 ties the reply to the restart in onActivityResult.
			startActivityForResult(intent, 0);
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Header text, tab labels and icons are set on the inflated tree before setContentView, so
		// the findViewById calls below find views that are already configured.
		View main = getLayoutInflater().inflate(
				R.layout.act_download_rom_main, null);

		// 最左边添加了返回按钮
		main.findViewById(R.id.bar_back).setVisibility(View.VISIBLE);
		((TextView) main.findViewById(R.id.download_rom_title))
				.setText(R.string.download_rom_title);
		
		Button localButton = (Button) main.findViewById(R.id.tab_local);
		localButton.setText(R.string.download_rom_label_local);
		// The local tab is the default selection; onClick relies on isSelected to decide whether
		// to switch.
		localButton.setSelected(true);
		main.findViewById(R.id.tab_right).setVisibility(View.GONE);
		
		Button netButton = (Button) main.findViewById(R.id.tab_net);
		netButton.setText(R.string.download_rom_label_network);
		
		ImageView iv = (ImageView) main.findViewById(R.id.download_rom_title_config);
		iv.setImageResource(R.drawable.act_download_icon_category);
		ImageView downloading = (ImageView) main.findViewById(R.id.download_rom_downloading);
		downloading.setImageResource(R.drawable.act_download_icon_downloading);
		
		setContentView(main);

		this.localTab = findViewById(R.id.tab_local);
		this.localTab.setOnClickListener(this);
		this.netTab = findViewById(R.id.tab_net);
		this.netTab.setOnClickListener(this);

		this.backButton = findViewById(R.id.bar_back);
		this.backButton.setOnClickListener(this);
		this.cancelButton = findViewById(R.id.bar_cancel);
		this.cancelButton.setOnClickListener(this);

		this.categoryButton = findViewById(R.id.download_rom_title_config);
		this.categoryButton.setOnClickListener(this);
		this.downloadingButton = findViewById(R.id.download_rom_downloading);
		this.downloadingButton.setOnClickListener(this);

		// Type 1 switches to the network tab through the same path as a tap; netTab must already
		// be assigned, which is why this follows the listener setup.
		if (getIntent().getIntExtra("PJ.ISHUAJI.EXTRA.TYPE", 0) == 1) {
			onClick(netTab);
		}

		// Created last. The tab-switch path used above never touches navigator, but back, cancel,
		// onDestroy and onActivityResult all need it.
		this.navigator = new RomDownloadController(this, this);
	}

	@Override
	protected final void onDestroy() {
		super.onDestroy();
		RomDownloadController navigator = this.navigator;
		// Only an observer that exists is unregistered from the download manager, so it receives
		// no updates after the screen is gone.
		if (navigator.observer != null) {
			SoftApplication.instance2.getDownloadManager().removeListener(navigator.observer);
		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.navigator.finishWithResult();
			// Consumes the back key so that the default finish does not also run.
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
