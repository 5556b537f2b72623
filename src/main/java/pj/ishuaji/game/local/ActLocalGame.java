/*
 * Activity for the local-games screen. It builds the header and a two-tab layout, sends back
 * presses and the back views to the controller's exitActivity, and keeps one of the local and
 * download-manager tabs selected. The LocalGameController it creates registers a download listener
 * when it is constructed. onDestroy removes that listener again and points the controller's
 * callback at the no-op EMPTY, so a load thread that is still running reports nowhere.
 */
package pj.ishuaji.game.local;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import framework.view.dialog.BaseActivity;

import pj.ishuaji.R;

/**
 * 本地游戏管理
 */
public final class ActLocalGame extends BaseActivity implements View.OnClickListener {
	private LocalGameController controller;

	private View backButton;
	private View myGameTab;
	private View localTab;
	private View downloadTab;

	private boolean myResourceOnly;

	@Override
	public final void onClick(View view) {
		// Both the header back view and backButton close the screen with the controller's
		// slide-out animation.
		if (view == myGameTab || view == backButton) {
			controller.exitActivity();
		} else if (view == localTab) {
			// Selection flips only when the tapped tab is not already selected, so tapping the
			// active tab changes nothing.
			if (!localTab.isSelected()) {
				localTab.setSelected(true);
				downloadTab.setSelected(false);
			}
		} else if (view == downloadTab) {
			if (!downloadTab.isSelected()) {
				localTab.setSelected(false);
				downloadTab.setSelected(true);
			}
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		controller = new LocalGameController(this);
		myResourceOnly = getIntent().getBooleanExtra("isMyResource", false);
		LayoutInflater layoutInflater = getLayoutInflater();
		// The layout is inflated and set up before setContentView, so the findViewById calls below
		// reach the same views through the window.
		final View contentView = layoutInflater.inflate(R.layout.stub_local_game, null);

		// 头部
		final View headerView = contentView.findViewById(R.id.local_game_header);
		TextView textView = (TextView) headerView.findViewById(R.id.view_head_title);
		textView.setText("我的游戏");
		headerView.findViewById(R.id.view_head_back).setVisibility(View.VISIBLE);

		final View tabsView = contentView.findViewById(R.id.local_game_tabs);
		View imageView = tabsView.findViewById(R.id.tab_download);
		// The tab_download view is hidden, which leaves only the local and manager tabs.
		imageView.setVisibility(View.GONE);
		TextView tabLocal = (TextView) tabsView.findViewById(R.id.tab_local);
		tabLocal.setText(R.string.str_my_game_local_game);
		// The local tab starts selected, so the toggling in onClick always has exactly one
		// selected tab to swap.
		tabLocal.setSelected(true);
		TextView tabDownload = (TextView) tabsView.findViewById(R.id.tab_manager);
		tabDownload.setText(R.string.str_my_game_download_manager);

		setContentView(contentView);

		myGameTab = findViewById(R.id.local_game_header).findViewById(R.id.view_head_back);
		myGameTab.setOnClickListener(this);
		localTab = findViewById(R.id.local_game_tabs).findViewById(R.id.tab_local);
		localTab.setOnClickListener(this);
		downloadTab = findViewById(R.id.local_game_tabs).findViewById(R.id.tab_manager);
		downloadTab.setOnClickListener(this);
		backButton = findViewById(2131166295);
		backButton.setOnClickListener(this);
	}

	@Override
	protected final void onDestroy() {
		super.onDestroy();

		// The listener is removed here because the controller added it in its constructor.
		controller.downloadManager.removeListener(controller.downloadListener);
		controller.callback = LocalGameListCallback.EMPTY;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and sent to exitActivity, so closing uses the same animation as the
		// back views.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			controller.exitActivity();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
