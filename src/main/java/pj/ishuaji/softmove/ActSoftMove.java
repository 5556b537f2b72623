/*
 * Main soft-move screen with a system tab and an SD card tab. Both list adapters are built over
 * the same installedApps list, and the checked state lives in each AppEntry's selected flag.
 * Because of that, a tab switch that marks entries checked affects the entries behind both lists.
 * Each move button gathers the checked entries of one adapter. It stops when no SD card is
 * mounted, the device is not rooted, more than one task is pending or nothing is checked. The
 * system-container button then moves the list through MoveNavigator, and the SD-card-container
 * button stores it in SoftApplication and opens ActMove2system.
 */
package pj.ishuaji.softmove;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.util.FrameworkConfig;
import framework.install.AppEntry;
import framework.install.AppInstaller;
import framework.shell.RootShell;
import framework.view.dialog.BaseActivity;
import framework.view.root.RootInfoDialog;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.menu.MenuFactory;
import pj.ishuaji.request.CachedScreenRequest;
import pj.ishuaji.tools.setting.ActSetting;
import pj.ishuaji.tools.superuser.ActSuperUserPrepare;
import pj.ishuaji.util.Utils;

public class ActSoftMove extends BaseActivity implements View.OnClickListener {
	MoveNavigator controller = new MoveNavigator(this);
	/**
	 * Filled once in onCreate and shared by both adapters. The tab handlers set selected on every
	 * entry in this list.
	 */
	List installedApps = null;
	TextView systemSummaryText = null;
	TextView sdcardSummaryText = null;
	/**
	 * Checked counts for each tab. They are reset on tab switches and by the toggle buttons.
	 */
	int selectedSystemCount = 0;
	int selectedSdcardCount = 0;
	/**
	 * Installed entries flagged as system apps, not counting this app's own package. Counted once
	 * in onCreate.
	 */
	int systemAppCount = 0;
	/**
	 * Toggle state for each tab. When false, the next toggle press clears every entry; when true,
	 * it checks every entry. Both start false, matching the cancel-select-all label the buttons
	 * are given.
	 */
	boolean systemAllSelected = false;
	boolean sdcardAllSelected = false;

	Button systemToggleButton = null;
	Button sdcardToggleButton = null;

	Button systemTab = null;
	Button sdcardTab = null;
	SystemAppAdapter systemAdapter = null;
	UserAppAdapter sdcardAdapter = null;

	/**
	 * The names are crossed. sdcardMoveButton is the button in the system container and moves
	 * checked system apps toward the SD card. systemMoveButton is the button in the SD card
	 * container and runs startMove.
	 */
	View systemMoveButton;
	View sdcardMoveButton;
	/**
	 * Both lists are cleared and rebuilt from the adapters on every move press, so repeated
	 * presses never pile up entries.
	 */
	List selectedSystemApps = null;
	List selectedSdcardApps = null;
	/**
	 * Used only for its pending task count, which must not exceed one before a move starts.
	 */
	FrameworkConfig installChecker = null;
	
	/**
	 * Resets the lower panel to the system tab. It shows the system summary with systemAppCount
	 * and the adapter's count, labels the toggle as cancel-select-all to match systemAllSelected
	 * being false, and wires the toggle and move buttons. When the system adapter is empty, it
	 * hides the list, toggle, summary and move button and shows the empty view instead.
	 */
	private void updateCountView() {
		this.findViewById(R.id.summary_sdcard).setVisibility(View.GONE);
		this.findViewById(R.id.summary_system).setVisibility(View.VISIBLE);
		this.systemToggleButton = (Button) this
				.findViewById(R.id.toggle_all_system);
		this.systemToggleButton.setOnClickListener(this);
		this.systemToggleButton.setText(getString(R.string.cancel_select_all));
		this.systemSummaryText = (TextView) this
				.findViewById(R.id.status_system);
		String summary = getString(R.string.soft_move_status_selected_system,
				String.valueOf(systemAppCount),
				String.valueOf(systemAdapter.count));
		this.systemSummaryText.setText(summary);
		Button moveout = (Button) this.findViewById(R.id.system_container)
				.findViewById(R.id.btn_right);
		moveout.setOnClickListener(this);
		if (systemAdapter.getCount() == 0) {
			this.findViewById(R.id.root_app_list_system_scroll_view).setVisibility(
					View.GONE);
			this.findViewById(R.id.empty_system).setVisibility(View.VISIBLE);
			moveout.setVisibility(View.GONE);
			this.systemToggleButton.setVisibility(View.GONE);
			this.systemSummaryText.setVisibility(View.GONE);
		}
	}

	/**
	 * Handles the SD card container button. It collects checked entries from sdcardAdapter and
	 * runs the same four checks as the system-side move. It then stores the list in
	 * SoftApplication for ActMove2system to take, and replaces this screen with that one.
	 */
	private void startMove() {
		// The request's result goes to ResultListener.NO_OP, and nothing here waits for it.
		new CachedScreenRequest(this, 46)
				.fetchAsync(ResultListener.NO_OP);
		this.selectedSdcardApps.clear();
		int selectedCount = 0;
		for (int i = 0; i < sdcardAdapter.getCount(); i++) {
			if (sdcardAdapter.getApp(i).selected) {
				selectedCount += 1;
				this.selectedSdcardApps.add(sdcardAdapter.getApp(i));
			}
		}
		// The checks run after collecting, in this order, and each one stops with a message: SD
		// card mounted, root access (shows RootInfoDialog), at most one pending task, at least one
		// checked entry.
		if (!Utils.isSdCardMounted()) {
			Utils.showToast(this, getString(R.string.no_sdcard));
			return;
		}
		if (!RootShell.isRooted()) {
			RootInfoDialog dialog = new RootInfoDialog(this);
			dialog.show();
			return;
		}
		if (this.installChecker.getPendingTasks().size() > 1) {
			Utils.showToast(this, getString(R.string.soft_move_title_several_pkg));
			return;
		}
		if (selectedCount == 0) {
			Utils.showToast(this, getString(R.string.soft_no_selected));
			return;
		}
		((SoftApplication) this.controller.activity.getApplication())
				.setPendingList(this.selectedSdcardApps);
		// The list travels through SoftApplication because the intent carries no extras.
		// ActMove2system reads it in onCreate and then sets it to null.
		Intent intent = new Intent(this.controller.activity, ActMove2system.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		this.controller.activity.startActivity(intent);
		this.controller.activity.overridePendingTransition(0, 0);
		this.controller.activity.finish();
	}
	
	/**
	 * On top of closing, this clears the pending packages held by SoftApplication each time the
	 * screen finishes.
	 */
	@Override
	public void finish() {
		super.finish();		
		((SoftApplication) this.getApplication()).clearPendingPackages();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tab_system) {
			// Acts only when switching from the other tab; pressing the current tab again does
			// nothing.
			if (!systemTab.isSelected()) {
				sdcardTab.setSelected(false);
				systemTab.setSelected(true);
				// Resetting the flag makes the next toggle press clear all, matching the
				// cancel-select-all label set in updateCountView.
				this.systemAllSelected = false;
				this.selectedSystemCount = systemAdapter.getSystemApps().size();
				// Marks every installed entry as checked, not only system ones. Because both
				// adapters share this list, the SD card tab's checks are reset too.
				for (int i = 0 ; i < installedApps.size() ; i++){
					((AppEntry) installedApps.get(i)).selected = true;
				}
				systemAdapter.notifyDataSetChanged();
				updateCountView();
			}
		} else if (v.getId() == R.id.tab_sdcard) {
			if (!sdcardTab.isSelected()) {
				systemTab.setSelected(false);
				sdcardTab.setSelected(true);
				this.sdcardAllSelected = false;
				this.selectedSdcardCount = sdcardAdapter.getUserApps().size();
				for (int i = 0 ; i < installedApps.size() ; i++){
					((AppEntry) installedApps.get(i)).selected = true;
				}
				sdcardAdapter.notifyDataSetChanged();
				this.findViewById(R.id.summary_sdcard).setVisibility(
						View.VISIBLE);
				this.findViewById(R.id.summary_system).setVisibility(View.GONE);
				this.sdcardToggleButton = (Button) this
						.findViewById(R.id.toggle_all_sdcard);
				this.sdcardToggleButton.setOnClickListener(this);
				this.sdcardToggleButton.setText(getString(R.string.cancel_select_all));
				this.sdcardSummaryText = (TextView) this
						.findViewById(R.id.status_sdcard);
				// The total shown is installed entries minus one minus systemAppCount. With 50
				// installed and 20 counted system apps, it shows 29. The second value is the
				// adapter's count.
				String summary = getString(R.string.soft_move_status_selected_sdcard,
								String.valueOf(installedApps.size()
										- 1
										- systemAppCount),
								String.valueOf(sdcardAdapter.count));
				this.sdcardSummaryText.setText(summary);
				Button moveout = (Button) this.findViewById(R.id.sdcard_container)
						.findViewById(R.id.btn_right);
				moveout.setOnClickListener(this);
				// Same empty-list handling as updateCountView, applied to the SD card panel.
				if (sdcardAdapter.getCount() == 0) {
					this.findViewById(R.id.root_app_list_sdcard_scroll_view)
							.setVisibility(
									View.GONE);
					this.findViewById(R.id.empty_sdcard)
							.setVisibility(
									View.VISIBLE);
					moveout.setVisibility(View.GONE);
					this.sdcardToggleButton.setVisibility(View.GONE);
					this.sdcardSummaryText.setVisibility(View.GONE);
				}

			}

		} else if ((v.getId() == R.id.ibtn_control2)
				|| (v.getId() == R.id.ibtn_control1)) {
			// Both header controls close the screen through MoveNavigator.
			this.controller.close();
		} else if (v == sdcardMoveButton) {
			// Handles the system container button. It gathers checked entries from systemAdapter,
			// then runs the checks in the same order as startMove.
			new CachedScreenRequest(this, 45)
					.fetchAsync(ResultListener.NO_OP);
			this.selectedSystemApps.clear();
			int selectedCount = 0;
			for (int i = 0; i < systemAdapter.getCount(); i++) {
				if (systemAdapter.getApp(i).selected) {
					selectedCount += 1;
					this.selectedSystemApps.add(systemAdapter.getApp(i));
				}
			}
			if (!Utils.isSdCardMounted()) {
				Utils.showToast(this, getString(R.string.no_sdcard));
				return;
			}
			if (!RootShell.isRooted()) {
				RootInfoDialog dialog = new RootInfoDialog(this);
				dialog.show();
				return;
			}
			if (this.installChecker.getPendingTasks().size() > 1) {
				Utils.showToast(this, getString(R.string.soft_move_title_several_pkg));
				return;
			}
			if (selectedCount == 0) {
				Utils.showToast(this, getString(R.string.soft_no_selected));
				return;
			}

			// 所选软件中有需要提示的包时，先弹出确认对话框
			List warnPackages = PackageFilter.getIgnoredPackages(controller.activity);
			// Counts checked entries whose package appears in the filter list. Only zero versus
			// nonzero matters afterwards, so duplicates in either list do not change the outcome.
			int warnCount = 0;
			for (int i = 0; i < selectedSystemApps.size(); i++) {
				for (int j = 0; j < warnPackages.size(); j++) {
					if (((AppEntry) selectedSystemApps.get(i)).packageName
							.equals(warnPackages.get(j))) {
						warnCount += 1;
					}
				}
			}
			// When no listed package is checked, the move opens directly with the gathered list.
			if (warnCount == 0) {
				controller.openMoveToSdcard(selectedSystemApps);
				return;
			}
			// Otherwise the move is left to the dialog, which receives the same list and a
			// MoveToSdcardAction bound to the navigator.
			new MoveConfirmDialog(controller.activity,
					new MoveToSdcardAction(controller, selectedSystemApps),
					selectedSystemApps).show();
		} else if (v == systemMoveButton) {
			startMove();
		} else if (v.getId() == R.id.toggle_all_system) {
			// Toggle button function
			if (systemAllSelected) {
				// Flag true: check every system app and show the full count for both summary
				// values.
				MoveNavigator.selectAll(systemAdapter.getSystemApps());
				selectedSystemCount = systemAdapter.getSystemApps().size();
				String summary = this.getString(R.string.soft_move_status_selected_system, String.valueOf(selectedSystemCount), String.valueOf(selectedSystemCount));
				this.systemSummaryText.setText(summary);
				this.systemToggleButton.setText(getString(R.string.cancel_select_all));
			}
			// Both ifs test the flag before it flips at the end of the branch, so exactly one of
			// them runs per press.
			if (!systemAllSelected) {
				MoveNavigator.deselectAll(systemAdapter.getSystemApps());
				selectedSystemCount = 0;
				String summary = this.getString(R.string.soft_move_status_selected_system,
                        		String.valueOf(systemAppCount),
                        		Integer.valueOf(selectedSystemCount));
				this.systemSummaryText.setText(summary);
				this.systemToggleButton.setText(getString(R.string.select_all_soft));
			}
			systemAdapter.notifyDataSetChanged();
			// Flipping here sets up the opposite action for the next press. On a freshly entered
			// tab the sequence is clear, check, clear.
			systemAllSelected = !systemAllSelected;
		} else if (v.getId() == R.id.toggle_all_sdcard) {
			// Toggle button function
			if (sdcardAllSelected) {
				MoveNavigator.selectAll(sdcardAdapter.getUserApps());
				selectedSdcardCount = sdcardAdapter.getUserApps().size();
				String summary = this.getString(R.string.soft_move_status_selected_sdcard, String.valueOf(selectedSdcardCount), String.valueOf(selectedSdcardCount));
				this.sdcardSummaryText.setText(summary);
				this.sdcardToggleButton.setText(getString(R.string.cancel_select_all));
			}
			// Same two-branch toggle as the system panel. The cleared summary's total uses the
			// same installed-minus-one-minus-system formula as the tab switch.
			if (!sdcardAllSelected) {
				MoveNavigator.deselectAll(sdcardAdapter.getUserApps());
				selectedSdcardCount = 0;
				String summary = this.getString(R.string.soft_move_status_selected_sdcard, String.valueOf(installedApps.size() - 1 - systemAppCount), Integer.valueOf(selectedSdcardCount));
				this.sdcardSummaryText.setText(summary);
				this.sdcardToggleButton.setText(getString(R.string.select_all_soft));
			}
			sdcardAdapter.notifyDataSetChanged();
			sdcardAllSelected = !sdcardAllSelected;
		} else if (v.getId() == R.id.ibtn_control3) {
			// Fires a request and discards its result. It then launches the superuser package
			// named in the call if that package is installed, or opens ActSuperUserPrepare
			// otherwise.
			new CachedScreenRequest(this, 6)
					.fetchAsync(ResultListener.NO_OP);
			if (!controller.isInstalled("co.jaldera.superuser")) {
				Intent intent = new Intent();
				intent.setClass(controller.activity, ActSuperUserPrepare.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				controller.activity.startActivity(intent);
				controller.activity.overridePendingTransition(0, 0);
			} else {
				Intent intent = AppInstaller.getInstance(controller.activity)
						.getLaunchIntent("co.jaldera.superuser");
				controller.activity.startActivity(intent);
				controller.activity.overridePendingTransition(0, 0);
			}
		} else if (v.getId() == R.id.ibtn_control4) {
			// Opens a MenuFactory dialog that carries a download link, a package name, display
			// texts and an activity name for that package.
			MenuFactory.createDialogMenuWithExtra("", "", "http://download.example/apps/plugin.apk",
					"co.jaldera.showshow", "\u793a\u4f8b\u5e94\u7528", "\u4e0b\u8f7d",
					"\u4f7f\u7528\u6b64\u529f\u80fd \u8bf7\u5b89\u88c5\u793a\u4f8b\u5e94\u7528\u5c0f\u7ec4\u4ef6",
					"co.jaldera.showshow.game.download.ActDownloadGame").open(controller.activity);
		} else if (v.getId() == R.id.ibtn_control5) {
			Intent intent = new Intent();
			intent.setClass(controller.activity, ActSetting.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			controller.activity.startActivity(intent);
			controller.activity.overridePendingTransition(0, 0);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout is inflated first so that tab and button labels can be set on the view before
		// it becomes the content.
		View v = getLayoutInflater().inflate(R.layout.soft_move_main, null);
		v.findViewById(R.id.navBar).findViewById(R.id.tab_third)
				.setVisibility(View.GONE);
		Button systemTabButton = (Button) v.findViewById(R.id.navBar)
				.findViewById(R.id.tab_system);
		systemTabButton.setSelected(true);
		systemTabButton.setText(R.string.nav_system);
		Button rootTab = (Button) v.findViewById(R.id.navBar).findViewById(
				R.id.tab_sdcard);
		rootTab.setText(R.string.nav_sdcard);
		Button systemContainerButton = (Button) v.findViewById(
				R.id.system_container).findViewById(R.id.btn_right);
		systemContainerButton.setText(R.string.move_out);
		Button sdcardContainerButton = (Button) v.findViewById(
				R.id.sdcard_container).findViewById(R.id.btn_right);
		sdcardContainerButton.setText(R.string.move_in);
		setContentView(v);
		// Both adapters are built over this one list, so its entries back both tabs.
		installedApps = AppInstaller.getInstance(this).listInstalledApps();
		installChecker = FrameworkConfig.getInstance(this);
		ImageView controlItem1 = (ImageView) findViewById(R.id.ibtn_control1);
		controlItem1.setVisibility(View.VISIBLE);
		controlItem1.setOnClickListener(this);
		ImageView controlItem2 = (ImageView) findViewById(R.id.ibtn_control2);
		controlItem2.setOnClickListener(this);
		((TextView) this.findViewById(R.id.title))
				.setText(getString(R.string.soft_move));
		ImageView controlItem3 = (ImageView) findViewById(R.id.ibtn_control3);
		ImageView controlItem4 = (ImageView) findViewById(R.id.ibtn_control4);
		ImageView controlItem5 = (ImageView) findViewById(R.id.ibtn_control5);
		controlItem3.setBackgroundResource(R.drawable.get_root);
		controlItem3.setOnClickListener(this);
		controlItem4.setBackgroundResource(R.drawable.show_widget);
		controlItem4.setOnClickListener(this);
		controlItem5.setBackgroundResource(R.drawable.shezhi);
		controlItem5.setVisibility(View.VISIBLE);
		controlItem5.setOnClickListener(this);



		// Crossed wiring, as described at the fields: the system container's button becomes
		// sdcardMoveButton.
		sdcardMoveButton = this.findViewById(R.id.system_container)
                        	.findViewById(R.id.btn_right);

		sdcardMoveButton.setOnClickListener(this);
		systemMoveButton = this.findViewById(R.id.sdcard_container)
				.findViewById(R.id.btn_right);

		systemMoveButton.setOnClickListener(this);



		systemTab = (Button) this.findViewById(R.id.navBar).findViewById(
				R.id.tab_system);
		systemTab.setOnClickListener(this);
		sdcardTab = (Button) this.findViewById(R.id.navBar).findViewById(
				R.id.tab_sdcard);
		sdcardTab.setOnClickListener(this);
		this.findViewById(R.id.summary_sdcard).setVisibility(View.GONE);
		this.findViewById(R.id.summary_system).setVisibility(View.VISIBLE);
		ListView systemList = (ListView) this
				.findViewById(R.id.root_app_list_system);
		ListView sdcardList = (ListView) this
				.findViewById(R.id.root_app_list_sdcard);
		this.systemAdapter = new SystemAppAdapter(installedApps, this);
		systemList.setAdapter(systemAdapter);
		systemList.setOnItemClickListener(new SoftMoveSdItemClick(
				this, (byte) 0));
		this.sdcardAdapter = new UserAppAdapter(installedApps, this);
		sdcardList.setAdapter(sdcardAdapter);
		sdcardList.setOnItemClickListener(new SoftMoveItemClick(
				this, (byte) 0));

		// Created once here and cleared on every move press.
		selectedSystemApps = new ArrayList();
		selectedSdcardApps = new ArrayList();
		systemAllSelected = false;
		// The system tab starts active, so its count starts at the size of the full system-app
		// list.
		selectedSystemCount = systemAdapter.getSystemApps().size();

		// This app's own package is left out of the count, so it is not included in the system
		// summary total.
		for (int i = 0; i < installedApps.size(); i++) {
			if ((((AppEntry) installedApps.get(i)).systemApp)
					&& (!((AppEntry) installedApps.get(i)).packageName
							.equals("pj.ishuaji"))) {
				systemAppCount += 1;
			}
		}
		// Called last because it reads systemAppCount and systemAdapter, both set above.
		updateCountView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back also closes through the navigator, and the key is then still passed to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            controller.close();
        }
        return super.onKeyDown(keyCode, event);
	}
}
