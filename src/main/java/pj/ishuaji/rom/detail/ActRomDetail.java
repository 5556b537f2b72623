/*
 * Shows one ROM's details and user comments, and drives a single download button for that ROM.
 * onCreate reads the ROM id from the launching intent and builds a RomDetailController. It then
 * either passes a cached detail response straight to onDetailLoaded or fetches one. The
 * RomDetailListener methods receive the detail JSON, comment pages and the share URL.
 * DownloadManager events reach this activity once onResume registers it; they are filtered to this
 * ROM's Rom-type task and handed to small Runnables posted with runOnUiThread, which update
 * downloadButton and progressPercent. Clicks on the title bar, the tabs, the comment controls and
 * the download button all go through onClick.
 */
package pj.ishuaji.rom.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import framework.device.BuildPropReader;
import framework.view.DownloadButton;
import framework.view.DownloadState;
import framework.view.dialog.BaseActivity;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.share.ShareIntentBuilder;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.SizeFormatter;

import co.jaldera.gamecenter.utils.TipHelper;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.request.CommentSubmitRequest;
import pj.ishuaji.request.RomDetailRequest;
import pj.ishuaji.util.Utils;

public class ActRomDetail extends BaseActivity implements View.OnClickListener,
		DownloadObserver, RomDetailListener {
	/**
	 * Holds the activity, cache, JSON validator, weibo share text and dialog flag used below; it
	 * is created in onCreate, so every handler relies on onCreate having run.
	 */
	RomDetailController presenter;

	/**
	 * Looked up in onDetailLoaded rather than onCreate, so it stays null until a detail response
	 * has been applied.
	 */
	DownloadButton downloadButton;

	/**
	 * Last percentage written by PauseRunnable or ProgressRunnable, computed as downloadedBytes *
	 * 100 / totalBytes.
	 */
	int progressPercent;

	/**
	 * Read from the intent extra "id" and compared with DownloadTask.id to pick out this ROM's
	 * events.
	 */
	long romId;

	Button detailTabButton;
	Button commentTabButton;

	LinearLayout detailPanel;
	LinearLayout commentPanel;

	TextView commentMoreView;

	/**
	 * iconUrl comes from the intent extras and shareUrl from onShareUrlLoaded; both go into the
	 * download task created on a download click.
	 */
	String iconUrl, shareUrl;
	/**
	 * Comment paging: totalPages is taken from the "totalpage" field of each comment response, and
	 * currentPage is the last page requested, starting at 1.
	 */
	int totalPages;
	int currentPage = 1;

	DownloadManager downloadManager;
	SoftApplication app;

	boolean enabledFlag = true;
	/**
	 * Cleared after the first submission, so each activity instance sends at most one comment.
	 */
	boolean canComment = true;

	@Override
	public final void onLoadStart() {
		// NoopRunnable does nothing when run, so a load start has no visible effect.
		runOnUiThread(new NoopRunnable(this));
	}

	RomInfo romInfo;

	@Override
	public final void onDetailLoaded(String jsonString) {
		// parse yields null unless the response has code 1 and a complete romInfo object; in that
		// case the screen closes with a toast instead of being filled.
		romInfo = RomInfo.parse(jsonString);
		if (romInfo == null) {
			runOnUiThread(new LoadFailRunnable(this));
			return;
		}// end if
		this.downloadButton = (DownloadButton) findViewById(R.id.version_down_linear_down);
		this.downloadButton.setOnClickListener(this);
		this.downloadButton.setText(getString(R.string.downloading));
		this.downloadButton.setState(DownloadState.Other);

		// estimated download times are derived from the ROM size in MB
		TextView t1 = (TextView) findViewById(R.id.version_detail_all_down_estimate_2G);
		StringBuilder tv_sb1 = new StringBuilder("2G网络约");
		String estimate = "未知";
		// A null or blank size leaves the estimate as 未知.
		if (romInfo.size != null && !romInfo.size.trim().equalsIgnoreCase("")) {
			// Size is megabytes as text. For example, "16" gives 16 * 1024 * 1024 / 8 = 2097152,
			// which SizeFormatter turns into display text. The 3G and wifi rows below repeat this
			// with divisors 100 and 200.
			int bytes = (int) (Double.parseDouble(romInfo.size.trim()) * 1024 * 1024 / 8);
			estimate = SizeFormatter.getInstance().format(bytes);
		}// end if
		t1.setText(tv_sb1.append(estimate).toString());

		t1 = (TextView) findViewById(R.id.version_detail_all_down_estimate_3G);
		tv_sb1 = new StringBuilder("3G网络约");
		estimate = "未知";
		if (romInfo.size != null && !romInfo.size.trim().equalsIgnoreCase("")) {
			int bytes = (int) (Double.parseDouble(romInfo.size.trim()) * 1024 * 1024 / 100);
			estimate = SizeFormatter.getInstance().format(bytes);
		}// end if
		t1.setText(tv_sb1.append(estimate).toString());

		t1 = (TextView) findViewById(R.id.version_detail_all_down_estimate_wifi);
		tv_sb1 = new StringBuilder("2兆WIFI网络约");
		estimate = "未知";
		if (romInfo.size != null && !romInfo.size.trim().equalsIgnoreCase("")) {
			int bytes = (int) (Double.parseDouble(romInfo.size.trim()) * 1024 * 1024 / 200);
			estimate = SizeFormatter.getInstance().format(bytes);
		}// end if
		t1.setText(tv_sb1.append(estimate).toString());

		TextView romName = (TextView) findViewById(R.id.version_detail_rom_name);
		TextView romSize = (TextView) findViewById(R.id.version_detail_rom_size);
		TextView romVersion = (TextView) findViewById(R.id.version_detail_rom_version);
		TextView romUpdateTime = (TextView) findViewById(R.id.version_detail_rom_update_time);
		TextView downloadCount = (TextView) findViewById(R.id.version_detail_all_down_count);
		Gallery romImages = (Gallery) findViewById(R.id.version_detail_rom_images);
		TextView romIntro = (TextView) findViewById(R.id.version_detail_introduction);

		romVersion.setText("ROM版本:" + romInfo.version);
		romName.setText(romInfo.name);
		romSize.setText("ROM大小：" + romInfo.size + "MB");
		romUpdateTime.setText("更新时间:" + romInfo.updateTime);
		downloadCount.setText("下载次数:" + romInfo.downloadCount + "次");
		// Maps the listed entities and tags to plain text; both <br/> and &nbsp; become line
		// breaks, and any other markup is left as is.
		romIntro.setText(romInfo.content.replace("&gt;", ">")
				.replace("&apos;", "'").replace("&quot;", "\"")
				.replace("<br/>", "\n").replace("&nbsp;", "\n"));
		try {
			ArrayList<String> imgUrls = new ArrayList<String>();
			// Image URLs are read from the whole response, not from romInfo. A missing img_gallery
			// or images_path ends the loop and leaves the gallery without an adapter, while the
			// fields set above stay filled.
			JSONArray jsonArray = new JSONObject(jsonString)
					.getJSONArray("img_gallery");
			for (int i = 0; i < jsonArray.length(); i++) {
				imgUrls.add(jsonArray.getJSONObject(i).getString("images_path"));
			}
			romImages.setAdapter(new RomImageAdapter(imgUrls, this));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// init download button status
		downloadButton.setEnabled(true);
		// These are the defaults shown when no task exists for this ROM; the branches below
		// override them for a complete, downloading or paused task.
		this.downloadButton.setProgress(100);
		downloadButton.setStateImg(2130838207);
		this.downloadButton.setStateVisibility(true);
		// Swaps the loading panel that onCreate showed for the content frame.
		findViewById(R.id.version_detail_infomation).setVisibility(View.GONE);
		findViewById(R.id.version_detail_frame).setVisibility(View.VISIBLE);
		// The lookup uses the id parsed from the response, while the download listeners match on
		// the intent's romId.
		DownloadTask romDownloadTask = downloadManager.getTask(romInfo.romId,
				TaskType.Rom);
		// Any other status, such as Waiting or Error, keeps the defaults set above.
		if (romDownloadTask != null) {
			if (romDownloadTask.status == DownloadStatus.Complete) {
				downloadButton.setProgreesVisibility(true);
				downloadButton.setProgress(100);
				downloadButton.setText("开始刷机");
				downloadButton.setStateImg(R.drawable.down_restart);
				downloadButton.setStateVisibility(true);
			}// end if
			else if (romDownloadTask.status == DownloadStatus.Downloading) {
				downloadButton.setState(DownloadState.Downloading);
				downloadButton.setText("暂停");
				int percent = 0;
				// totalBytes can be 0, and the guard then keeps the percent at 0 instead of
				// dividing by zero. For example, 5,000,000 of 20,000,000 bytes gives 25.
				if (romDownloadTask.totalBytes != 0) {
					percent = (int) (romDownloadTask.downloadedBytes * 100 / romDownloadTask.totalBytes);
				}// end if
				downloadButton.setProgress(percent);
			} else if (romDownloadTask.status == DownloadStatus.Pause) {
				downloadButton.setState(DownloadState.Pause);
				downloadButton.setText("继续");
				int percent = 0;
				if (romDownloadTask.totalBytes != 0) {
					percent = (int) (romDownloadTask.downloadedBytes * 100 / romDownloadTask.totalBytes);
				}// end if
				downloadButton.setProgress(percent);
			}// end if
		}// end if
	}// end method

	@Override
	public final void onCommentsLoaded(String commentsJson) {
		// The more link is bound on every call; a null or empty response changes nothing else.
		commentMoreView = (TextView) findViewById(R.id.comment_more);
		commentMoreView.setOnClickListener(this);
		if (commentsJson != null && commentsJson.length() != 0)
			try {// 代表评论有数据
				JSONObject jo = new JSONObject(commentsJson);
				// Code 1 carries a page of comments; any other code only switches the more link to
				// the no-more text.
				if (jo.getInt("code") == 1) {
					try {
						totalPages = Integer.parseInt(jo.getString("totalpage"));
						JSONArray jsonArray = jo.getJSONArray("result");
						Map<String, String> map = new HashMap<String, String>();
						TextView textView1[] = new TextView[jsonArray.length()];
						TextView textView2[] = new TextView[jsonArray.length()];
						TextView textView3[] = new TextView[jsonArray.length()];
						Vector<View> view_commentsList = new Vector<View>();
						LinearLayout linearLayout_comments = (LinearLayout) findViewById(R.id.version_comment_content);
						// Page 1 replaces whatever is shown; later pages are appended below the
						// earlier rows.
						if (currentPage == 1)
							linearLayout_comments.removeAllViews();
						for (int i = 0; i < jsonArray.length(); i++) {
							// Each field arrives URL-encoded; this URLDecoder overload decodes it
							// with the platform default charset.
							String username = URLDecoder.decode(jsonArray
									.getJSONObject(i).getString("username"));
							String content = URLDecoder.decode(jsonArray
									.getJSONObject(i).getString("content"));
							String createTime = URLDecoder.decode(jsonArray
									.getJSONObject(i).getString("createtime"));

							// The map is reused on every pass, and each key is overwritten before
							// it is read back, so it only carries one comment's values at a time.
							map.put("address", username);
							map.put("content", content);
							map.put("time", createTime);

							// Inflates one rom_detail_cell row per comment, showing username, time
							// and content.
							view_commentsList.add(this.getLayoutInflater()
									.inflate(R.layout.rom_detail_cell, null));
							textView1[i] = (TextView) view_commentsList.get(i)
									.findViewById(
											R.id.version_detail_comment_number);
							textView2[i] = (TextView) view_commentsList.get(i)
									.findViewById(
											R.id.version_detail_comment_time);
							textView3[i] = (TextView) view_commentsList.get(i)
									.findViewById(
											R.id.version_detail_comment_contect);
							textView1[i].setText(map.get("address"));
							textView2[i].setText(map.get("time"));
							textView3[i].setText(map.get("content"));
							linearLayout_comments.addView(view_commentsList
									.get(i));
						}// end for
					}// end try
					catch (JSONException e) {
						// A malformed entry stops the loop; rows added before it stay on screen.
						e.printStackTrace();
					}// end try
				} else
					commentMoreView.setText(getString(R.string.no_more_comments));
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}

	@Override
	public final void onShareUrlLoaded(String shareUrl) {
		// A null argument keeps the previous share URL instead of clearing it.
		if (null != shareUrl) {
			this.shareUrl = shareUrl;
		}// end if
	}

	@Override
	public final void onStart(DownloadTask task) {
		// Each download callback ignores tasks with another id, and tasks of another type that
		// share the id.
		if (task.id == romId && DownloadManager.typeOf(task) == TaskType.Rom) {
			runOnUiThread(new BusyRunnable(this));
		}// end if
	}

	@Override
	public final void onProgress(DownloadTask task) {
		// Progress can arrive before the detail has loaded; updates are dropped until romInfo
		// exists.
		if (null == task || romInfo == null) {
			return;
		}// end if
		if (task.id == romId && DownloadManager.typeOf(task) == TaskType.Rom) {
			// Button changes are posted with runOnUiThread so widgets are only touched on the main
			// thread.
			this.runOnUiThread(new ProgressRunnable(this, task));
		}// end if
	}

	@Override
	public final void onComplete(DownloadTask task) {
		if (romInfo == null) {
			return;
		}// end if
		if (task.id == romId && DownloadManager.typeOf(task) == TaskType.Rom) {
			this.runOnUiThread(new CompleteRunnable(this));
		}// end if
	}

	@Override
	public final void onError(DownloadTask task) {
		if (task.id == romId && DownloadManager.typeOf(task) == TaskType.Rom) {
			this.runOnUiThread(new ErrorRunnable(this));
		}// end if
	}

	@Override
	public final void onPause(DownloadTask task) {
		if (romInfo == null) {
			return;
		}// end if
		if (task.id == romId && DownloadManager.typeOf(task) == TaskType.Rom) {
			this.runOnUiThread(new PauseRunnable(this, task));
		}// end if
	}

	/**
	 * A cancellation leaves the button as it is.
	 */
	@Override
	public final void onCancel(DownloadTask task) {
	}

	@Override
	public void onClick(View v) {
		// Both back and logo close the screen without a transition animation.
		if (v.getId() == R.id.ph_title_back
				|| v.getId() == R.id.ph_title_logo) {
			presenter.activity.finish();
			presenter.activity.overridePendingTransition(0, 0);
		} else if (v.getId() == R.id.ph_title_share) {
			// Shares presenter.weibo, which onCreate sets from a cached detail response.
			Intent intent = ShareIntentBuilder.getBuilder().buildIntent("分享到...",
					presenter.weibo);
			presenter.activity.startActivity(intent);
		} else if (v.getId() == R.id.version_detail) {
			// Highlights the detail tab and shows only the detail panel; no request is made.
			detailTabButton.setTextColor(Color.parseColor("#66cc33"));
			commentTabButton.setTextColor(Color.parseColor("#ffffff"));
			detailTabButton.setBackgroundResource(R.drawable.rom_table_bg);
			commentTabButton
					.setBackgroundResource(R.drawable.rom_table_selected_bg);
			commentPanel.setVisibility(View.GONE);
			detailPanel.setVisibility(View.VISIBLE);
		} else if (v.getId() == R.id.version_comment) {
			// Opening the comment tab requests currentPage rather than page 1, so after paging it
			// asks again for the latest page requested.
			this.presenter.fetchRomPage((int) romId, currentPage);

			detailTabButton.setTextColor(Color.parseColor("#ffffff"));
			commentTabButton.setTextColor(Color.parseColor("#66cc33"));
			detailTabButton
					.setBackgroundResource(R.drawable.rom_table_selected_bg);
			commentTabButton.setBackgroundResource(R.drawable.rom_table_bg);
			detailPanel.setVisibility(View.GONE);
			commentPanel.setVisibility(View.VISIBLE);
		} else if (v.getId() == R.id.comment_button) {
			String commentContent = ((EditText) findViewById(R.id.edit_comment))
					.getText().toString();
			// The success toast is shown as soon as the request is posted, without waiting for the
			// response; RomRefreshCallback receives the result.
			if (canComment) {
				new CommentSubmitRequest(presenter.activity, (int) romId,
						commentContent).postAsync(new RomRefreshCallback(
						presenter));
				Utils.showToast(getApplicationContext(), "评论成功!");
				canComment = false;
			} else
				Utils.showToast(getApplicationContext(), "亲，你已经评论过了哦！");
		} else if (v.getId() == R.id.comment_more) {
			// For example, with totalPages 3, taps fetch pages 2 and 3 and the next tap hides the
			// link. When no comment page has loaded, totalPages is 0 and neither branch runs.
			if (currentPage < totalPages) {
				++currentPage;
				this.presenter.fetchRomPage((int) romId, currentPage);
			} else if (currentPage == totalPages) {
				commentMoreView.setVisibility(View.GONE);
				Utils.showToast(getApplicationContext(), "已加载全部评论");
			}
		} else if (v.getId() == R.id.version_down_linear_down) {
			// Without a network connection the click only shows a toast.
			if (!FrameworkConfig.get(presenter.activity).isNetworkAvailable()) {
				Utils.showToast(presenter.activity,
						presenter.activity.getString(2131231546));
				return;
			}// end if
			// Any exception in this block is caught and dropped, so it never leaves onClick.
			try {
				DownloadTask task = downloadManager.getTask(romId, TaskType.Rom);
				boolean downloaded = false;
				// A complete task only counts as downloaded if its file is still on disk;
				// otherwise the task is restarted and the click continues into the branches below.
				if (task != null && task.status == DownloadStatus.Complete) {
					if (new File(task.filePath).exists()) {
						downloaded = true;
					} else {
						downloadManager.startTask(romId, TaskType.Rom);
					}// end if
				}// end if
				// The package path is the URL-encoded alternateName followed by romId under
				// /sdcard/ishuaji/rom/. For example, "abc" and 42 give
				// /sdcard/ishuaji/rom/abc42.zip, and a null alternateName becomes the text null.
				// The new-task branch builds the same path.
				if (downloaded) {
					// flash the already downloaded ROM package
					String path = "/sdcard/ishuaji/rom/"
							+ URLEncoder.encode(new StringBuilder(String
									.valueOf(romInfo.alternateName)).append(
									romInfo.romId).toString()) + ".zip";
					// dialogShowing is set before the device info load, so further taps do nothing
					// while it stays true.
					if (!presenter.dialogShowing) {
						presenter.dialogShowing = true;
						BuildPropReader.getInstance().loadDeviceInfo(path,
								new RomDownloadListener(presenter, path));
					}// end if
				} else if (!FrameworkConfig.hasSdCard()) {
					// Without an SD card no task is created and only a toast is shown.
					Utils.showToast(presenter.activity,
							presenter.activity.getString(2131230925));
				} else {
					TipHelper.show(this, true, false, 2130837897);
					String path = "/sdcard/ishuaji/rom/"
							+ URLEncoder.encode(new StringBuilder(String
									.valueOf(romInfo.alternateName)).append(
									romInfo.romId).toString()) + ".zip";
					// Saves a fresh task for this ROM, then reads it back from the manager to
					// learn its current status.
					downloadManager.saveTask(DownloadTaskFactory.createTask(
							romInfo.romId, romInfo.name, path, shareUrl,
							iconUrl, TaskType.Rom));
					DownloadTask newTask = downloadManager.getTask(romId,
							TaskType.Rom);
					// When not on wifi and this setting is on, every download is paused and the
					// button shows the paused state instead of starting.
					boolean wifiOnly = SharedPrefsSettings.getInstance(this)
							.isNoWifiOnlyAddTask();
					if (!FrameworkConfig.get(app).isWifi() && wifiOnly) {
						downloadManager.pauseAll();
						downloadButton.setState(DownloadState.Pause);
						downloadButton.setText(getString(2131231551));
					} else if (newTask.status == DownloadStatus.Downloading) {
						downloadButton.setText("暂停");
						downloadButton.setProgreesVisibility(true);
						downloadButton.setStateImg(R.drawable.down_stop);
						downloadButton.setStateVisibility(true);
						downloadManager.pauseTask(romInfo.romId, TaskType.Rom);
					} else if (newTask.status == DownloadStatus.Pause) {
						downloadButton.setText("继续");
						downloadButton.setProgreesVisibility(true);
						downloadButton.setStateImg(R.drawable.down_start);
						downloadButton.setStateVisibility(true);
						downloadManager.startTask(romInfo.romId, TaskType.Rom, null);
					} else if (newTask.status == DownloadStatus.Waiting) {
						downloadButton.setProgreesVisibility(false);
						downloadButton.setText("正在忙碌...");
						downloadButton.setStateVisibility(false);
						downloadManager.startTask(romInfo.romId, TaskType.Rom, null);
					} else if (newTask.status == DownloadStatus.Error) {
						// A failed task is saved again before it is restarted.
						downloadManager.saveTask(newTask);
						downloadButton.setText("正在忙碌...");
						downloadButton.setStateVisibility(false);
						downloadButton.setProgreesVisibility(false);
						downloadManager.startTask(romInfo.romId, TaskType.Rom, null);
					}// end if
				}// end if
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.version_detail);

		this.downloadManager = ((SoftApplication) getApplication())
				.getDownloadManager();
		this.app = (SoftApplication) getApplication();
		((TextView) findViewById(R.id.ph_title_text)).setText("ROM详情");
		ImageView back = (ImageView) findViewById(R.id.ph_title_back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		ImageView share = (ImageView) findViewById(R.id.ph_title_share);
		share.setVisibility(View.VISIBLE);
		share.setImageResource(R.drawable.share);
		share.setOnClickListener(this);
		ImageView logo = (ImageView) findViewById(R.id.ph_title_logo);
		logo.setOnClickListener(this);

		// The loading panel stays visible until onDetailLoaded swaps it for the content frame.
		findViewById(R.id.version_detail_infomation).setVisibility(View.VISIBLE);
		findViewById(R.id.version_detail_frame).setVisibility(View.GONE);

		// Expects the launching intent to carry the extras iconUrl and a long id.
		Bundle bundle = getIntent().getExtras();
		this.iconUrl = bundle.getString("iconUrl");
		this.romId = bundle.getLong("id");
		// The controller and the requests take the id as an int.
		this.presenter = new RomDetailController(this, this, (int) romId);
		// use the cached detail response when present, otherwise request it
		NetworkRequest request = new RomDetailRequest(presenter.activity,
				(int) romId);
		// A cached response is loaded twice: once to read the weibo share text and once for
		// onDetailLoaded, which then runs synchronously inside onCreate. A missing weibo key is
		// only printed, and loading still proceeds.
		if (presenter.cache.exists(request.getUrl(), presenter.jsonValidator)) {
			try {
				presenter.weibo = new JSONObject(presenter.cache.load(
						request.getUrl(), presenter.jsonValidator))
						.getString("weibo");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			presenter.callback.onDetailLoaded(presenter.cache.load(
					request.getUrl(), presenter.jsonValidator));
		} else {
			// Without a cache entry the request runs asynchronously and WeiboFetchCallback handles
			// the result.
			request.fetchAsync(new WeiboFetchCallback(presenter, request));
		}// end if
		this.presenter.fetchRomInfo((int) romId);
		detailTabButton = (Button) findViewById(R.id.version_detail);
		commentTabButton = (Button) findViewById(R.id.version_comment);
		detailTabButton.setBackgroundResource(R.drawable.rom_table_bg);
		detailTabButton.setOnClickListener(this);
		commentTabButton.setOnClickListener(this);
		Button btn = (Button) findViewById(R.id.comment_button);
		btn.setOnClickListener(this);
		detailTabButton.setOnClickListener(this);
		commentTabButton.setOnClickListener(this);
		detailTabButton.setTextColor(Color.parseColor("#66cc33"));
		commentTabButton.setTextColor(Color.parseColor("#ffffff"));

		detailPanel = (LinearLayout) findViewById(R.id.version_detail_layout);
		commentPanel = (LinearLayout) findViewById(R.id.version_comment_layout);

		// Only the detail panel is visible at start, matching the detail tab's highlight.
		commentPanel.setVisibility(View.GONE);

		this.presenter.fetchRomInfo((int) romId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with addListener in onResume; after destroy no download events reach this
		// activity.
		this.downloadManager.removeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registration happens on every resume, so download events only arrive once the screen has
		// resumed.
		this.downloadManager.addListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen without a transition animation and consumes the key; other keys
		// get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0, 0);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
