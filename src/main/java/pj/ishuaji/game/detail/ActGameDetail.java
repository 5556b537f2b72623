/*
 * Shows one game's details and drives its download, install and open button. onCreate creates a
 * GameDetailLoader for the game id in the intent, and the loader reports back through the
 * DetailCallback methods, each of which only posts work to the UI thread. showDetail fills the
 * header, flag icons, screenshot gallery, indicator bars, description and button from gameInfo.
 * The activity is registered as a DownloadObserver from onResume until onDestroy, and each
 * observer callback drops events that are not for this game's Game task. onClick chooses between
 * opening the installed app, installing a verified file and starting or toggling the download.
 */
package pj.ishuaji.game.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.install.AppManagerImpl;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.Md5Util;
import cn.seltavex.framework.util.NotificationFactory;
import cn.seltavex.framework.view.OneShotGallery;

import framework.view.DownloadButton;
import framework.view.DownloadState;
import framework.view.dialog.BaseActivity;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.download.DownloadUtil;
import pj.ishuaji.store.KeyValueStore;
import pj.ishuaji.store.KeyValueStoreImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import co.jaldera.gamecenter.utils.TipHelper;

public class ActGameDetail extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemSelectedListener, DownloadObserver, DetailCallback {

	/**
	 * Loads the game and answers isInstalled; this class also reads its activity, imageLoader,
	 * networkInfo and app fields directly.
	 */
	GameDetailLoader detailPresenter;

	LinearLayout indicatorLayout;
	/**
	 * Bar views in screenshot order, filled by showDetail and indexed by position modulo their
	 * count in onItemSelected.
	 */
	ArrayList indicatorViews;

	DownloadButton downloadButton;

	DownloadManager downloadManager;
	SoftApplication app;
	KeyValueStore keyValueStore;
	GameInfo gameInfo;

	Boolean pollEnabled = true;

	/**
	 * Character limit for the cut description; longer text shows this many characters plus "...
	 * ...".
	 */
	int maxDescLength = 100;
	String description = null;
	String rawResponse;
	boolean descriptionExpanded = true;
	String title = null;

	/**
	 * Last percent computed by ResumeStateTask; stays 0 until a pause event arrives with a known
	 * total size.
	 */
	int progressPercent = 0;

	boolean installChecked = false;
	/**
	 * Set by InstallPollTask on its first run so that later runs keep rescheduling until the game
	 * shows as installed.
	 */
	boolean pollingStarted = false;
	/**
	 * Created with the activity on the UI thread, so pollTask's button changes run there; pollTask
	 * reposts itself through it every 500 ms.
	 */
	Handler handler = new Handler();
	Runnable pollTask = new InstallPollTask(this);

	/**
	 * Saves the current game as a download task, then sets the button from that task's status.
	 * Waiting and Error both show "正在忙碌..." without progress. Waiting, Pause and Error pass the expected
	 * md5 to startTask.
	 */
	private void updateGameButton(TaskType type) {
		TipHelper.show(this, true, false, R.drawable.pic_detail_downloadbg);

		// Saves a task built from gameInfo before the lookup, so getTask returns a task for this
		// game and type.
		downloadManager.saveTask(GameInfo.toDownloadTask(gameInfo));
		DownloadTask task = downloadManager.getTask(gameInfo.id, type);
		// A running download is paused, while Pause, Waiting and Error all restart it. Any status
		// not listed, such as Complete, leaves the button as it was and starts nothing.
		if (task.status == DownloadStatus.Downloading) {
			downloadButton.setText("暂停");
			downloadButton.setProgreesVisibility(true);
			downloadButton.setStateImg(R.drawable.pause);
			downloadButton.setStateVisibility(true);
			downloadManager.pauseTask(gameInfo.id, type);
			downloadButton.setProgressFore(1);

		} else if (task.status == DownloadStatus.Pause) {
			downloadButton.setText("继续");
			downloadButton.setProgreesVisibility(true);
			downloadButton.setStateImg(R.drawable.downloading);
			downloadButton.setStateVisibility(true);
			downloadManager.startTask(gameInfo.id, type, gameInfo.md5);
			downloadButton.setProgressFore(2);

		} else if (task.status == DownloadStatus.Waiting) {
			downloadButton.setProgreesVisibility(false);
			downloadButton.setText("正在忙碌...");
			downloadButton.setStateVisibility(false);
			downloadManager.startTask(gameInfo.id, type, gameInfo.md5);
		} else if (task.status == DownloadStatus.Error) {
			downloadButton.setText("正在忙碌...");
			downloadButton.setStateVisibility(false);
			downloadButton.setProgreesVisibility(false);

			downloadManager.startTask(gameInfo.id, type, gameInfo.md5);
		}
	}

	/**
	 * Sets the button from install and download state without starting anything. An installed game
	 * shows 打开 with foreground 4. Otherwise a Complete task shows 安装 (3), Downloading shows 暂停 (1)
	 * and Pause shows 继续 (2), each with its percent. With no task and no install, the button keeps
	 * what showDetail set.
	 */
	private void updateButtonState(GameInfo gameinfo) {
		// Checked before the task lookup, so an installed game shows 打开 even when it has no task.
		if (detailPresenter.isInstalled(gameinfo)) {
			downloadButton.setProgreesVisibility(true);
			downloadButton.setProgress(100);
			downloadButton.setText("打开");
			downloadButton.setStateImg(R.drawable.open);
			downloadButton.setStateVisibility(true);
			downloadButton.setProgressFore(4);
		}

		DownloadTask task = downloadManager.getTask(gameinfo.id, TaskType.Game);
		if (task != null) {
			if (detailPresenter.isInstalled(gameinfo)) {
				downloadButton.setProgreesVisibility(true);
				downloadButton.setProgress(100);
				downloadButton.setText("打开");
				downloadButton.setStateImg(R.drawable.open);
				downloadButton.setStateVisibility(true);
				downloadButton.setProgressFore(4);
			} else {
				if (task.status == DownloadStatus.Complete) {
					downloadButton.setProgreesVisibility(true);
					downloadButton.setProgress(100);
					downloadButton.setText("安装");
					downloadButton.setStateImg(R.drawable.install);
					downloadButton.setStateVisibility(true);
					downloadButton.setProgressFore(3);
				} else if (task.status == DownloadStatus.Downloading) {
					downloadButton.setState(DownloadState.Downloading);
					downloadButton.setText("暂停");
					int percent = 0;
					// Skips the division while the total is unknown; e.g. 2,500,000 of 10,000,000
					// bytes gives 25.
					if (task.totalBytes != 0) {
						percent = (int) (task.downloadedBytes * 100 / task.totalBytes);
					}
					downloadButton.setProgress(percent);
					downloadButton.setProgressFore(1);

				} else if (task.status == DownloadStatus.Pause) {
					downloadButton.setState(DownloadState.Pause);
					downloadButton.setText("继续");
					int percent = 0;
					if (task.totalBytes != 0) {
						percent = (int) (task.downloadedBytes * 100 / task.totalBytes);
					}
					downloadButton.setProgress(percent);
					downloadButton.setProgressFore(2);

				}
			}
		}
	}

	// 将加载完成的游戏详情填充到界面
	static void showDetail(ActGameDetail detail) {
		ImageView iconView = (ImageView) detail.findViewById(2131165682);
		TextView nameView = (TextView) detail.findViewById(2131165684);
		TextView categoryView = (TextView) detail.findViewById(2131165685);
		GameDetailLoader loader = detail.detailPresenter;
		// The icon address is taken from gameInfo.serverIp.
		String iconUrl = detail.gameInfo.serverIp;
		// 图标已缓存时直接显示，否则异步加载
		if (loader.imageLoader.isCached(iconUrl)) {
			iconView.setTag(null);
			iconView.setImageBitmap(loader.imageLoader.getBitmap(iconUrl, false, -1));
		} else {
			loader.imageLoader.load(iconUrl, iconView, false, -1);
		}
		nameView.setText(detail.gameInfo.name);
		categoryView.setText(detail.gameInfo.tags);
		TextView sizeView = (TextView) detail.findViewById(2131165686);
		TextView downloadCountView = (TextView) detail.findViewById(2131165688);
		detail.findViewById(2131165687);
		detail.findViewById(2131165683);
		sizeView.setText(detail.gameInfo.fileSize);
		downloadCountView.setText(String.valueOf(detail.gameInfo.downloadCount));
		TextView versionView = (TextView) detail.findViewById(2131165690);
		TextView updateTimeView = (TextView) detail.findViewById(2131165691);
		TextView developerView = (TextView) detail.findViewById(2131165692);
		versionView.setText(detail.gameInfo.version);
		updateTimeView.setText(detail.gameInfo.updateTime);
		developerView.setText(detail.gameInfo.developer);

		// 根据标签显示对应的图标
		HashMap tags = GameDetailLoader.parseFlags(detail.gameInfo.description);
		if ((Boolean) tags.get("safe")) {
			detail.findViewById(2131165693).setVisibility(View.VISIBLE);
		}
		if ((Boolean) tags.get("noad")) {
			detail.findViewById(2131165694).setVisibility(View.VISIBLE);
		}
		if ((Boolean) tags.get("free")) {
			detail.findViewById(2131165695).setVisibility(View.VISIBLE);
		}
		if ((Boolean) tags.get("nowidget")) {
			detail.findViewById(2131165696).setVisibility(View.VISIBLE);
		}
		if ((Boolean) tags.get("version")) {
			detail.findViewById(2131165697).setVisibility(View.VISIBLE);
		}
		if ((Boolean) tags.get("hasad")) {
			detail.findViewById(2131165698).setVisibility(View.VISIBLE);
		}

		ScreenshotAdapter screenshotAdapter = new ScreenshotAdapter(detail, detail.gameInfo.screenshots);
		OneShotGallery gallery = (OneShotGallery) detail.findViewById(2131165678);
		gallery.setAdapter(screenshotAdapter);
		gallery.setSpacing(20);
		// Starts at the adapter's middle, offset by the screenshot count minus 3; e.g. 4
		// screenshots start one past the middle index.
		gallery.setSelection(screenshotAdapter.getCount() / 2 + detail.gameInfo.screenshots.size() - 3);
		gallery.setOnItemClickListener(detail);

		// 指示器总宽度为屏幕宽度的三分之二
		int[] screenSize = new int[2];
		DisplayMetrics metrics = new DisplayMetrics();
		loader.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenSize[0] = metrics.widthPixels;
		screenSize[1] = metrics.heightPixels;
		int totalWidth = screenSize[0] * 2 / 3;
		// e.g. a 1080-pixel-wide screen gives 720 pixels, so 4 screenshots get 180-pixel bars; the
		// zero check keeps an empty list from dividing by zero.
		int indicatorWidth = detail.gameInfo.screenshots.size() != 0 ? totalWidth / detail.gameInfo.screenshots.size() : 0;
		detail.indicatorLayout = (LinearLayout) detail.findViewById(2131165679);
		detail.indicatorViews = new ArrayList();
		// With no screenshots no bars are made, and indicatorViews stays empty.
		if (detail.gameInfo.screenshots.size() != 0 && detail.gameInfo.screenshots != null) {
			for (int i = 0; i < detail.gameInfo.screenshots.size(); i++) {
				View indicator = new View(detail);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorWidth, 8);
				params.rightMargin = 5;
				indicator.setLayoutParams(params);
				indicator.setBackgroundColor(Color.parseColor("#585858"));
				detail.indicatorLayout.addView(indicator);
				detail.indicatorViews.add(indicator);
			}
			((View) detail.indicatorViews.get(0)).setBackgroundColor(Color.parseColor("#66cc33"));
		}
		// Listens only once the bars exist, as a selection repaints them.
		gallery.setOnItemSelectedListener(detail);

		TextView introView = (TextView) detail.findViewById(2131165680);
		TextView moreView = (TextView) detail.findViewById(2131165681);
		GameInfo info = detail.gameInfo;
		if (info.notes != null && info.notes.length() != 0) {
			// Unescapes a few entities and turns <br/> and &nbsp; into line breaks before display.
			detail.description = info.notes.replace("&gt;", ">").replace("&apos;", "'").replace("&quot;", "\"")
					.replace("<br/>", "\n").replace("&nbsp;", "\n");
			// Both branches below replace this text with the plain unescaped string, so only their
			// output is shown.
			introView.setText(Html.fromHtml(detail.description));
			// 介绍过长时截断显示
			if (detail.description.length() > detail.maxDescLength) {
				introView.setText(detail.description.substring(0, detail.maxDescLength) + "... ...");
			} else {
				introView.setText(detail.description);
				moreView.setVisibility(View.GONE);
			}
		} else {
			introView.setText("暂无介绍。");
			moreView.setVisibility(View.GONE);
		}
		moreView.setOnClickListener(new DescriptionToggleListener(detail, introView, moreView));
		detail.downloadButton = (DownloadButton) detail.findViewById(R.id.downloadBtn);
		detail.downloadButton.setOnClickListener(detail);
		// The default look is 下载 with full progress and foreground 0; updateButtonState overrides
		// it when the game is installed or has a task.
		detail.downloadButton.setStateImg(R.drawable.install);
		detail.downloadButton.setText("下载");
		detail.downloadButton.setProgress(100);
		detail.downloadButton.setProgressFore(0);
		detail.updateButtonState(detail.gameInfo);
	}

	/**
	 * All three DetailCallback methods only post a Runnable to the UI thread and change no views
	 * themselves.
	 */
	@Override
	public void onDetailRefreshed() {
		runOnUiThread(new ShowContentRunnable(this));
	}

	@Override
	public void onDetailMessage(String msg) {
		runOnUiThread(new DataLoadedRunnable(this, msg));
	}

	@Override
	public void onDetailLoaded(final LoadState errorType) {
		runOnUiThread(new ErrorStateRunnable(this, errorType));

	}

	/**
	 * Events for another game or for a non-Game task type are ignored, as are events that arrive
	 * while gameInfo is null.
	 */
	@Override
	public void onStart(DownloadTask task) {
		if (gameInfo != null && task.id == gameInfo.id && DownloadManager.typeOf(task) == TaskType.Game) {
			runOnUiThread(new StartDownloadRunnable(this));
		}
	}

	@Override
	public void onProgress(final DownloadTask task) {
		if (task != null && gameInfo != null && task.id == gameInfo.id && DownloadManager.typeOf(task) == TaskType.Game) {
			runOnUiThread(new DownloadProgressRunnable(this, task));
		}

	}

	@Override
	public void onComplete(final DownloadTask task) {
		if (gameInfo != null && task.id == gameInfo.id && DownloadManager.typeOf(task) == TaskType.Game) {
			runOnUiThread(new InstallStateRunnable(this));

		}
	}

	@Override
	public void onError(final DownloadTask task) {
		if (gameInfo != null && task.id == gameInfo.id && DownloadManager.typeOf(task) == TaskType.Game) {
			runOnUiThread(new DownloadFailedRunnable(this));
		}

	}

	@Override
	public void onPause(final DownloadTask task) {
		if (task != null && gameInfo != null && task.id == gameInfo.id && DownloadManager.typeOf(task) == TaskType.Game) {
			runOnUiThread(new ResumeStateTask(this, task));

		}

	}

	/**
	 * Every finish from this screen ends with the slide-back animation pair.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.view_back_in_left, R.anim.view_back_out_right);
	}

	/**
	 * Cancel events are ignored, so the button keeps its last state.
	 */
	@Override
	public void onCancel(DownloadTask task) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.downloadBtn: {
			GameInfo gameinfo = gameInfo;
			// An installed game is launched through its package's launch intent. If the package
			// has none, nothing starts, but the toast for this game is still shown.
			if (detailPresenter.isInstalled(gameinfo)) {
				// 已安装，直接打开
				GameDetailLoader loader = detailPresenter;
				String packageName = gameinfo.packageName;
				PackageManager packageManager = loader.activity.getPackageManager();
				Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
				if (launchIntent != null) {
					launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					loader.activity.startActivity(launchIntent);
					loader.activity.overridePendingTransition(2130968610, 2130968611);
				}
				DownloadUtil.showDownloadToast(this, TaskType.Game, gameinfo.name, -2);
				break;
			}

			// 下载或者安装操作
			DownloadTask task = downloadManager.getTask(gameinfo.id, TaskType.Game);
			boolean fileReady = false;
			if (task != null && task.status == DownloadStatus.Complete) {
				fileReady = new File(task.filePath).exists();
				if (!fileReady) {
					downloadManager.deleteTaskAndNotify(gameinfo.id, TaskType.Game);
				}
			}
			if (!fileReady) {
				// FrameworkConfig is initialised with the application before hasSdCard is asked;
				// without external storage only a toast appears.
				FrameworkConfig.init(detailPresenter.app);
				if (FrameworkConfig.hasSdCard()) {
					updateGameButton(TaskType.Game);
				} else {
					Toast.makeText(this, "请检查是否插入sd卡", Toast.LENGTH_SHORT).show();
				}
			} else {
				// The file is checked at the path of a task freshly built from gameInfo. Its md5
				// is compared ignoring case, so upper- or lower-case hex digests both match.
				DownloadTask gameTask = GameInfo.toDownloadTask(gameinfo);
				File file = new File(gameTask.filePath);
				boolean fileExist = file.exists();
				boolean isMd5OK = false;
				if (fileExist) {
					isMd5OK = Md5Util.getFileMd5(file).equalsIgnoreCase(gameinfo.md5);
				}
				// 安装前再次校验文件是否存在及其MD5
				if (fileExist && isMd5OK) {
					AppManagerImpl.getInstance(this).install(gameinfo.apkPath);
				} else {
					// On a missing or mismatched file the task is deleted and the button reset,
					// then updateGameButton saves a new task and acts on its status.
					NotificationFactory.getInstance(this).show(R.string.notify_update_exception);

					DownloadTask failingTask = GameInfo.toDownloadTask(gameinfo);
					downloadManager.deleteTaskAndNotify(failingTask.id, TaskType.Game);
					// 文件不存在或校验失败，重新下载
					updateButtonState(gameinfo);
					updateGameButton(TaskType.Game);
				}
			}
			break;
		}
		// Both title-bar back views close the screen the same way.
		case R.id.titlebar_return:
			finish();
			overridePendingTransition(R.anim.view_back_in_left, R.anim.view_back_out_right);
			break;
		case R.id.titlebar_return2:
			finish();
			overridePendingTransition(R.anim.view_back_in_left, R.anim.view_back_out_right);
			break;
		case R.id.iv_reload: {
			// 重新打开当前界面以重新加载
			GameDetailLoader loader = detailPresenter;
			// Only when the network is available does the tap relaunch with the same intent and
			// close this instance without animation; otherwise it does nothing.
			if (loader.networkInfo.isNetworkAvailable()) {
				loader.activity.startActivity(loader.activity.getIntent());
				loader.activity.finish();
				loader.activity.overridePendingTransition(0, 0);
			}
			break;
		}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_detail);
		// The activity serves as both the loader's host and its callback.
		detailPresenter = new GameDetailLoader(this, this);
		app = SoftApplication.instance2;
		downloadManager = app.getDownloadManager();
		keyValueStore = KeyValueStoreImpl.getInstance(this);

		View backButton = findViewById(R.id.titlebar_return);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		findViewById(R.id.titlebar_return2).setOnClickListener(this);
		TextView text = (TextView) findViewById(R.id.titlebar_label);
		text.setText("游戏详情");
		text.setTextColor(Color.parseColor("#ffffff"));

		// The id arrives as a long extra and is narrowed to int, so values above Integer.MAX_VALUE
		// wrap; load then reports through the DetailCallback methods.
		int gameId = (int) getIntent().getExtras().getLong("gameid");
		detailPresenter.load(gameId);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		downloadManager.removeListener(ActGameDetail.this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Maps the looping gallery position to a screenshot index and opens ActFullScreen there
		// with isClear false. The screenshot list reaches it through SoftApplication's installed
		// list, which ActFullScreen reads in onCreate.
		int pos = position % gameInfo.screenshots.size();
		Intent intent = new Intent(this, ActFullScreen.class);
		intent.putExtra("isClear", false);
		intent.putExtra("position", pos);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		SoftApplication.instance2.setInstalledList(gameInfo.screenshots);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Reduces the position modulo the bar count, greys all bars and turns that one green.
		int index = position % indicatorViews.size();
		for (int i = 0; i < indicatorViews.size(); i++) {
			((View) indicatorViews.get(i)).setBackgroundColor(Color.parseColor("#585858"));
		}
		((View) indicatorViews.get(index)).setBackgroundColor(Color.parseColor("#66cc33"));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here: finish runs and the key is not passed on.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			overridePendingTransition(0, 0);
			finish();
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on each resume and removed only in onDestroy, so events still arrive while
		// the screen is paused.
		downloadManager.addListener(this);
	}

}
