/*
 * Three-tab battery detail screen: a temperature/settings page with a chart, a per-app usage list
 * loaded asynchronously, and an extra-info page with one menu entry. All three pages are inflated
 * once in onCreate and added to contentLayout, and tab clicks only toggle visibility and title.
 * Two BATTERY_CHANGED receivers are registered in onCreate and unregistered in onDestroy.
 * pageIndex records which battery sub-layout is inflated into the shared container;
 * showChargingPage and showBatteryInfoPage swap it, and the text updaters fill fields by that
 * index. The clean button restarts other apps' packages whose clean interval expired and reports
 * the count and memory difference.
 */
package app.temp.report;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.NotificationFactory;
import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.menu.ConfigProvider;
import pj.ishuaji.menu.MenuBean;
import pj.ishuaji.menu.MenuFactory;
import pj.ishuaji.temp.TempReader;
import pj.ishuaji.temp.TempSettings;
import pj.ishuaji.tools.battery.Battery;
import pj.ishuaji.tools.battery.BatteryEstimator;
import pj.ishuaji.tools.battery.BatteryStatus;
import pj.ishuaji.tools.setting.StatsListener;
import pj.ishuaji.tools.setting.WheelTempDialog;
import pj.ishuaji.util.Utils;
import pj.ishuaji.view.MenuItemView;

/**
 * 
 * 电量高低，详细界面
 * 
 * 
 */
public class ActTempReportDetail extends BaseActivity implements View.OnClickListener, StatsListener {

	private TextView titleText;// menu标题
	private ImageView backButton;// menu返回
	private ImageView closeButton;// menu关闭
	private ImageView restModeButton;// 休眠按钮
	private LayoutInflater inflater;// menu
	private LinearLayout contentLayout;// menu

	// 以下3个是三个文本按钮的对象
	private Button firstTab;
	private Button secondTab;
	private Button thirdTab;
	Handler handler = new Handler();
	private View cleanButton;// 释放空间
	ListView detailList;// 详情listview

	TextView tempText;
	Battery batteryView;

	private View statusPage;// 附加信息的跟布局
	private View detailPage;// 详情主页的跟布局
	private View batteryPage;// 温度页，作为电池主页

	private RelativeLayout alarmItem;
	private RelativeLayout settingsItem;
	private Button autoToggle;
	TempSettings tempSettings;
	TextView remainingText;

	Handler timeHandler = new DetailMessageHandler(this);
	PowerUsageLoader consumerLoader;
	List consumers;
	private BroadcastReceiver levelReceiver;

	TempReportDatabase dataProvider;

	List reportItems;
	List batteryItems;
	/**
	 * Registered in onCreate and unregistered in onDestroy, together with levelReceiver.
	 */
	private BroadcastReceiver batteryReceiver = new BatteryStatusReceiver(this);

	/**
	 * -1 means no battery sub-page has been inflated yet, so the first show call always inflates;
	 * 1 is the charging page, 2 the battery info page.
	 */
	int pageIndex = -1;

	/**
	 * Only updates the title and highlights the selected tab in amber; page visibility is switched
	 * separately in onClick, and indices outside 0 to 2 change nothing.
	 */
	private void showTab(int tabIndex) {
		// 根据点击的是哪个来相应的改变目标文本字体的颜色
		switch (tabIndex) {
		case 0:// 温度
			titleText.setText(getString(R.string.report_detail_menu_battery));
			firstTab.setTextColor(Color.parseColor("#FFFFCC00"));
			secondTab.setTextColor(Color.WHITE);
			thirdTab.setTextColor(Color.WHITE);

			break;

		case 1:// 详情
			titleText.setText(getString(R.string.report_detail_menu_detail));
			firstTab.setTextColor(Color.WHITE);
			secondTab.setTextColor(Color.parseColor("#FFFFCC00"));
			thirdTab.setTextColor(Color.WHITE);
			break;

		case 2:// 详细信息
			titleText.setText(getString(R.string.report_detail_menu_tips));
			firstTab.setTextColor(Color.WHITE);
			secondTab.setTextColor(Color.WHITE);
			thirdTab.setTextColor(Color.parseColor("#FFFFCC00"));
			break;
		}

	}

	// 延迟处理电量变化
	void postBatteryChanged(Intent intent) {
		// The update runs 100 ms later on the handler's thread through BatteryLevelUpdater, so the
		// broadcast callback returns at once.
		handler.postDelayed(new BatteryLevelUpdater(this, intent), 100L);
	}

	/**
	 * Writes only while the charging page (pageIndex 1) is shown; otherwise the view is left
	 * untouched.
	 */
	final void setStatusText(boolean isFullStatus, TextView targetView) {
		if (this.pageIndex == 1) {
			if (isFullStatus) {
				targetView.setText(getString(R.string.report_status_full_charged));
			} else {
				targetView.setText(getString(R.string.report_status_not_full_charged));
			}
		}
	}

	// 根据广播中的充电状态更新文本（5：已充满）
	void updateChargeStatus(Intent intent) {
		if (this.pageIndex == 1) {
			TextView statusView = (TextView) findViewById(2131165282);
			if (statusView != null) {
				// A missing status extra yields -1 and is treated as not full.
				if (intent.getIntExtra("status", -1) == 5) {
					setStatusText(true, statusView);
				} else {
					setStatusText(false, statusView);
				}
			}
		}
	}

	/**
	 * Returns width then height of the default display in pixels; used to size the temperature
	 * chart.
	 */
	private int[] getWindowSize() {
		int[] temps = new int[2];
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		temps[0] = outMetrics.widthPixels;
		temps[1] = outMetrics.heightPixels;
		return temps;
	}

	// 切换到充电页
	void showChargingPage() {
		// The guard avoids re-inflating on every broadcast; pageIndex is set before setStatusText
		// runs, because that method writes only when pageIndex is 1.
		if (this.pageIndex != 1) {
			this.pageIndex = 1;
			View page = getLayoutInflater().inflate(2130903052, null);
			((Battery) page.findViewById(2131165281)).setBatteryLevel(SoftApplication.getBatteryStatus());
			TextView statusView = (TextView) page.findViewById(2131165282);
			if (SoftApplication.getBatteryStatus().status == 5) {
				setStatusText(true, statusView);
			} else {
				setStatusText(false, statusView);
			}
			LinearLayout batteryLayout = (LinearLayout) findViewById(2131165272);
			// The container holds one sub-page at a time, so the old one is removed first;
			// batteryView is looked up only after the new page is attached.
			batteryLayout.removeAllViews();
			batteryLayout.addView(page);
			this.batteryView = (Battery) findViewById(2131165281);
		}
	}

	// 切换到电池信息页
	void showBatteryInfoPage() {
		// Same pattern as showChargingPage for page 2, without a charge status label.
		if (this.pageIndex != 2) {
			this.pageIndex = 2;
			View page = getLayoutInflater().inflate(2130903055, null);
			((Battery) page.findViewById(2131165281)).setBatteryLevel(SoftApplication.getBatteryStatus());
			LinearLayout batteryLayout = (LinearLayout) findViewById(2131165272);
			batteryLayout.removeAllViews();
			batteryLayout.addView(page);
			this.batteryView = (Battery) findViewById(2131165281);
		}
	}

	// 按当前页刷新电池信息文本
	void updateBatteryTexts() {
		BatteryStatus info = SoftApplication.getBatteryStatus();
		// Integer division by 10 truncates, so a temperature value of 312 is shown as 31.
		if (this.pageIndex == 1) {
			((TextView) findViewById(2131165284)).setText(getString(2131230997, Integer.valueOf(info.temperature / 10)));
			TextView statusView = (TextView) findViewById(2131165283);
			// When the status is 5 (full), a fixed string replaces the estimated charge time.
			if (info.status == 5) {
				statusView.setText(getString(2131231317));
			} else {
				statusView.setText(BatteryEstimator.formatChargeTime(info));
			}
		} else if (this.pageIndex == 2) {
			((TextView) findViewById(2131165285)).setText(BatteryEstimator.estimateTimeLeft(this));
			((TextView) findViewById(2131165286)).setText(BatteryEstimator.formatTalkTime(info));
			((TextView) findViewById(2131165287)).setText(BatteryEstimator.formatVideoTime(info));
			((TextView) findViewById(2131165288)).setText(BatteryEstimator.formatMusicTime(info));
			((TextView) findViewById(2131165289)).setText(BatteryEstimator.formatStandbyTime(info));
			((TextView) findViewById(2131165290)).setText(getString(2131230997, Integer.valueOf(info.temperature / 10)));
			((TextView) findViewById(2131165291)).setText(info.getStatusText(this));
		}
	}

	// 显示开机以来的时间
	void updateUptimeText() {
		// elapsedRealtime counts milliseconds since boot, including time spent in deep sleep.
		long elapsedRealtime = SystemClock.elapsedRealtime();
		((TextView) findViewById(2131165280)).setText(getString(2131230996, Utils.formatDuration(elapsedRealtime)));
	}

	@Override
	public final void refresh() {
		// Posting through runOnUiThread lets callers on any thread trigger the update; TextUpdater
		// does the view work.
		runOnUiThread(new TextUpdater(this));
	}

	@Override
	public void onClick(View view) {
		// All three pages stay attached to contentLayout; each tab makes exactly one of them
		// VISIBLE.
		if (view == firstTab) {// 一级界面
			this.batteryPage.setVisibility(View.VISIBLE);
			detailPage.setVisibility(View.GONE);
			statusPage.setVisibility(View.GONE);
			showTab(0);
		} else if (view == secondTab) {// 详情
			this.batteryPage.setVisibility(View.GONE);
			detailPage.setVisibility(View.VISIBLE);
			statusPage.setVisibility(View.GONE);
			showTab(1);
		} else if (view == thirdTab) {// 附加信息
			this.batteryPage.setVisibility(View.GONE);
			detailPage.setVisibility(View.GONE);
			statusPage.setVisibility(View.VISIBLE);
			showTab(2);
		} else if (view == settingsItem) {// 休眠设置
			WheelTempDialog dialog = new WheelTempDialog(this, this);
			dialog.show();

		} else if (view == alarmItem) {// 日常报告时间
			// Its confirm listener saves the picked time as zero-padded HH:mm and calls refresh on
			// the dialog's settings object.
			TimeSettingDialog dialog = new TimeSettingDialog(this, this);
			dialog.show();
		} else if (view == cleanButton) {// 清理后台进程

			// 1、取得当前pid
			int pid = android.os.Process.myPid();

			// 2、取得当前可用内存
			FrameworkConfig frameworkConfig = FrameworkConfig.getInstance(this);
			// Truncated to int; the later reading minus this one is reported as freed memory.
			int memoryBeforeClear = (int)frameworkConfig.getMemoryUsage();// 获取当前可用内存数

			// 3、取得当前运行进程
			ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			// The app's own process is skipped by pid so it is not restarted.
			List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();
			int closeCount = 0;// 统计关闭软件个数
			for (ActivityManager.RunningAppProcessInfo ra : list) {
				if (ra.pid != pid) {
					if (ra.pkgList != null) {
						for (String packName : ra.pkgList) {
							// 只关闭不在清理周期内的应用
							if (tempSettings.isCleanTimeExpired(ra.uid)) {
								// closeCount counts restarted packages, and the clean time is
								// stored under lastCleanTime_ plus the uid, with commit writing
								// synchronously.
								closeCount++;
								// 记录每个应用的上次清理时间
								tempSettings.context.getSharedPreferences("temponeday", Context.MODE_PRIVATE).edit().putLong("lastCleanTime_" + ra.uid, System.currentTimeMillis()).commit();
								manager.restartPackage(packName);// 重启任务，杀死进程
							}
						}
					}
				}
			}

			// 4、再次取得当前可用内存，展示差值
			int memoryAfterClear = (int)frameworkConfig.getMemoryUsage() - memoryBeforeClear;
			// A zero count shows the "no cleaning needed" message instead of a memory figure.
			if (closeCount > 0) {
				// 展示结果
				NotificationFactory.create(this).show("已关闭" + closeCount + "个应用，释放" + SizeFormatter.getInstance().format(memoryAfterClear, SizeUnit.MB) + "内存");
				// 5、刷新列列表
				if (detailList != null && detailList.getAdapter() != null) {
					((BaseAdapter) detailList.getAdapter()).notifyDataSetChanged();
				}
			} else {
				NotificationFactory.create(this).show("太棒了，手机状态很好，无需清理了");
			}
		} else if (view == autoToggle) {// 是否开启每天报告
			// Toggles the daily report flag while keeping the saved report time; the button art
			// follows the new state.
			if (tempSettings.isTempDetailOn()) {
				tempSettings.saveTempDetailConfig(false, tempSettings.getReportTime());
				autoToggle.setBackgroundResource(R.drawable.buts_off);
			} else {
				tempSettings.saveTempDetailConfig(true, tempSettings.getReportTime());
				autoToggle.setBackgroundResource(R.drawable.buts_on);
			}
		} else if (view == restModeButton) {// 休眠模式
			startActivity(new Intent(this, ActRestMode.class));
			overridePendingTransition(R.anim.sleep_show, R.anim.sleep_hide);
		} else if (view == closeButton) {// 关闭
			finish();
			overridePendingTransition(R.anim.rest_show, R.anim.rest_hide);
		} else if (view == backButton) {// 返回
			finish();
			overridePendingTransition(R.anim.rest_show, R.anim.rest_hide);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		tempSettings = new TempSettings(this);
		dataProvider = new TempReportDatabase(this);

		setContentView(R.layout.layout_detail);

		// 返回
		backButton = (ImageView) findViewById(R.id.menu_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		// 关闭
		closeButton = (ImageView) findViewById(R.id.menu_close);
		closeButton.setOnClickListener(this);

		// 标题
		titleText = (TextView) findViewById(R.id.menu_title);
		titleText.setText(getString(R.string.report_detail_menu_battery));

		// 休眠模式
		restModeButton = (ImageView) findViewById(R.id.menu_rest);
		restModeButton.setBackgroundResource(R.drawable.buts_shuidu);
		restModeButton.setVisibility(View.VISIBLE);
		restModeButton.setOnClickListener(this);

		// layout_content
		contentLayout = (LinearLayout) findViewById(R.id.layout_content);
		inflater = LayoutInflater.from(this);

		// 3个tab按钮
		firstTab = (Button) findViewById(R.id.temperature_tab);
		secondTab = (Button) findViewById(R.id.detail_tab);
		thirdTab = (Button) findViewById(R.id.tips_tab);
		firstTab.setText(getString(R.string.report_detail_menu_battery));
		secondTab.setText(getString(R.string.report_detail_menu_detail));
		thirdTab.setText(getString(R.string.report_detail_menu_tips));
		// 3个tab按钮设置监听
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		thirdTab.setOnClickListener(this);

		// ////////////////////////温度页、电池统计页////////////////////////
		this.batteryPage = this.inflater.inflate(R.layout.detail_temperature, null);
		View pageView = this.batteryPage;
		batteryItems = dataProvider.getRecords();
		// When detectCpuTemp returns -1, the CPU settings row and its divider line are hidden.
		if (new TempReader(this).detectCpuTemp() == -1) {
			pageView.findViewById(R.id.report_detail_other_settings).setVisibility(View.GONE);
			pageView.findViewById(R.id.temp_cpu_setting_id_line).setVisibility(View.GONE);
		}
		remainingText = (TextView) pageView.findViewById(R.id.temp_config_plugged_text);
		remainingText.setText(ReportFormatter.formatTemp(this.tempSettings.getDangerTemp()));
		tempText = (TextView) pageView.findViewById(R.id.report_detail_time);
		tempText.setText(this.tempSettings.getReportTime());

		// 细节数据
		settingsItem = (RelativeLayout) pageView.findViewById(R.id.rest_id);
		settingsItem.setOnClickListener(this);
		alarmItem = (RelativeLayout) pageView.findViewById(R.id.time_id);
		alarmItem.setOnClickListener(this);

		// 每日自动开关
		autoToggle = (Button) pageView.findViewById(R.id.temp_config_switch);
		autoToggle.setOnClickListener(this);
		if (this.tempSettings.isTempDetailOn()) {
			autoToggle.setBackgroundResource(R.drawable.buts_on);
		} else {
			autoToggle.setBackgroundResource(R.drawable.buts_off);
		}

		// 绘图区域
		((LinearLayout) pageView.findViewById(R.id.temp_config_plugged)).addView(new TempChartView(this, getWindowSize()[0], getWindowSize()[1], this.batteryItems));
		this.contentLayout.addView(this.batteryPage);

		// ///////////////////////properity_detail////////////////////////
		this.detailPage = this.inflater.inflate(R.layout.detail_battery, null);
		LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(-1, -1);
		this.detailPage.setLayoutParams(detailParams);
		detailList = (ListView) this.detailPage.findViewById(R.id.bat_detail);
		this.consumerLoader = new PowerUsageLoader(this);// 刷新界面
		this.consumerLoader.interval = 0.001D;// 刷新间隔
		// 注册电量监听
		registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));

		// 异步哦加载详情
		new AppUsageLoader(this).start();

		// Added before the status page so the child order matches the tab order.
		this.contentLayout.addView(this.detailPage);

		View layer = this.inflater.inflate(R.layout.report_temp_dialog, null);
		((RelativeLayout) layer.findViewById(R.id.child_conent)).setVisibility(View.GONE);// 隐藏child布局
		List menus = ConfigProvider.getInstance(this).getMenus();
		// Only the last configured menu entry is shown; with no menus the item view keeps its
		// layout defaults.
		if (!menus.isEmpty()) {
			MenuBean menuBean = (MenuBean) menus.get(menus.size() - 1);
			String title = menuBean.title;
			String subTitle = menuBean.subTitle;
			MenuBean menu = MenuFactory.createDialogMenu(title, subTitle, menuBean.getUrl(this), menuBean.getExtra3(), menuBean.getExtra5(), menuBean.getExtra4(), menuBean.getExtra2());
			MenuItemView menuItemView = (MenuItemView) layer.findViewById(R.id.main_content_first);
			menuItemView.set_bean(menu);
			menu.setView(menuItemView);
			((TextView) menuItemView.findViewById(R.id.icon_title)).setText(title);
			((TextView) menuItemView.findViewById(R.id.icon_summary)).setText(subTitle);
			((ImageView) menuItemView.findViewById(R.id.icon_image)).setImageResource(R.drawable.icon_rm);
			menuItemView.setOnClickListener(new DetailClickHandler(this, menu));
		}

		this.statusPage = layer;
		LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(-1, -1);
		this.statusPage.setLayoutParams(statusParams);
		this.contentLayout.addView(layer);

		// A second BATTERY_CHANGED receiver; since that broadcast is sticky, registering delivers
		// the current state at once.
		this.levelReceiver = new BatteryChangeReceiver(this);
		IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
		registerReceiver(this.levelReceiver, batteryFilter);

		// 界面
		// 这个东西显示，那么如果不选择其中任何一项的话，那么就显示自动的第一个吧
		showTab(0);
		// The battery page is shown first in every case; a page type of 2 below then switches to
		// the detail tab.
		this.batteryPage.setVisibility(View.VISIBLE);
		detailPage.setVisibility(View.GONE);
		statusPage.setVisibility(View.GONE);
		// 释放空间(简单清理操作)
		cleanButton = findViewById(R.id.detail_bat_options).findViewById(R.id.use_detail_clear);
		((TextView) cleanButton).setText(R.string.report_detail_clear_tips);
		cleanButton.setOnClickListener(this);

		// Type defaults to 1 when absent, but any extras bundle makes getInt return 0 for a
		// missing key, so only an explicit 2 opens the detail tab.
		int pageType = getIntent().getIntExtra("_type", 1);
		Bundle extras = getIntent().getExtras();
		if (extras != null)
			pageType = extras.getInt("_type");

		if (pageType == 2)
			onClick(this.secondTab);
	}

	@Override
	protected void onDestroy() {
		// Both receivers must be unregistered here because onCreate registered them.
		super.onDestroy();
		unregisterReceiver(levelReceiver);
		unregisterReceiver(batteryReceiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
