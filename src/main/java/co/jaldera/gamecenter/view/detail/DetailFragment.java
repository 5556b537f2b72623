/*
 * Shows one app's detail page and drives its download, share, collection and expand controls.
 * initView puts up the loading view, and 300 ms later a LoadDetailRunnable asks the
 * DetailPresenter to load the detail for the id that the parent DetailHost supplies. The
 * presenter's task reports back through the DetailView methods, which hand runnables to post.
 * ShowLoadingRunnable, ShowNoNetRunnable and ShowContentRunnable each leave exactly one of the
 * loading, no-network and loaded views visible. ShowContentRunnable fills info and the control
 * fields and registers this fragment as their click listener, so onClick sees those controls only
 * after content is shown. refresh repaints the download button from info.
 */
package co.jaldera.gamecenter.view.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.framework.utils.common.DeviceState;
import co.jaldera.framework.utils.common.ToastUtils;
import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.callback.DetailCallbacks;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.utils.DownloadTaskFactory;
import co.jaldera.gamecenter.utils.FileType;
import co.jaldera.gamecenter.utils.collection.CollectionManager;
import co.jaldera.gamecenter.view.common.BaseFragment;
import co.jaldera.gamecenter.view.common.share.ShareHelper;
import co.jaldera.gamecenter.view.common.widget.ButtonState;
import co.jaldera.gamecenter.view.common.widget.DownloadBtn;

import java.io.File;

public final class DetailFragment extends BaseFragment implements View.OnClickListener, DetailCallbacks, DetailView {
	
	View loadedGroup;
	View loadingView;
	View noNetView;
	
	DownloadManager downloadManager;
	
	View descView;
	ImageView introButton;	
	TextView introText;	
	ImageView collectionBtn;
	ImageView shareBtn;

	DownloadBtn downloadBtn;
	
	AppInfo info;
	CollectionManager collectionManager;
	
	/**
	 * Whether the description shows up to 50 lines rather than 4; only clicks on descView flip it.
	 */
	private boolean expanded = false;
	
	/**
	 * Local file of the first screenshot, set once that file exists on disk or finishes
	 * downloading; while it is null, sharing sends text only.
	 */
	String imagePath = null;

	/**
	 * Truncated percentage of total already downloaded, e.g. 512 of 2048 gives 25; total must not
	 * be zero, and the callers in UpdateButtonRunnable check this first.
	 */
	static int computeProgress(long downloaded, long total) {
		return (int) ((100 * downloaded) / total);
	}
	
	/**
	 * Id of the app to show, taken from the parent fragment; it is 0 when there is no parent or
	 * the parent is not a DetailHost. Loading, retry and collection all key on this id rather than
	 * on info.id.
	 */
	long getParentId() {
		Fragment parent = getParentFragment();
		if (parent != null && parent instanceof DetailHost)
			return ((DetailHost)parent).getDetailId();
		return 0;
	}
	
	/**
	 * Needs info to be set, because it reads info.packageName.
	 */
	boolean isInstalled() {
		return AppUtils.isInstalled(getActivity(), info.packageName);
	}
	
	/**
	 * Used only to delay the first load.
	 */
	private Handler handler2;

	DetailPresenter presenter;
	@Override
	protected TaskQueue getPresenter() {
		return presenter;
	}
	
	@Override
	public void showInfo(final AppInfo appInfo) {
		post(new ShowContentRunnable(this, appInfo));
	}
	@Override
	public Object getData() {
		return info;
	}

	/**
	 * Forwards the value to the parent DetailHost as its comment count; without such a parent the
	 * value is dropped.
	 */
	@Override
	public void showRating(int rating) {
		Fragment parent = this.getParentFragment();
		if(parent != null && parent instanceof DetailHost){
			((DetailHost)parent).setCommentCount(rating);
		}
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {		
		super.initView(view, savedInstanceState);
		// Puts the page into its loading state before the first request.
		showUuidEmptyError();
		
		loadedGroup = view.findViewById(ResourceIds.group_loaded);
		loadingView = view.findViewById(ResourceIds.widget_loading);
		noNetView = view.findViewById(ResourceIds.layout_no_net);
		// Tapping the no-network view retries the load (see onClick).
		noNetView.setOnClickListener(this);
		
		downloadManager = DownloadManager.getInstance(getActivity());
		long id = getParentId();
		// The presenter must exist before the delayed runnable fires, because LoadDetailRunnable
		// calls presenter.loadDetail.
		presenter = new DetailPresenter(this);
		handler2 = new Handler();
		// Starts the first load 300 ms later rather than inline.
		handler2.postDelayed(new LoadDetailRunnable(this, id), 300);
	}
	
	@Override
	public void refresh() {
		// Repaints the download button from info.status, so content must already have been shown.
		post(new UpdateButtonRunnable(this));
	}


	@Override
	public void showCommentCount(int count) {
		// Remaps the count before broadcasting it under key "type": 1 becomes 5 and 2 becomes 6,
		// while any other value passes unchanged, e.g. 3 is sent as 3.
		if(count == 1){
			count = 5;
		}else if(count == 2){
			count = 6;
		}
		Bundle b = new Bundle();
		b.putInt("type", count);
		broadcastBundle(b, false);
	}
	
	@Override
	protected PageType getPageType() {
		return PageType.Detail;
	}

	@Override
	public void showUuidEmptyError() {
		// Posts the loading state, which hides the no-network and loaded views.
		post(new ShowLoadingRunnable(this));
	}

	@Override
	public void showError() {
		// Posts the no-network state; tapping that view retries.
		post(new ShowNoNetRunnable(this));
	}

	@Override
	public void onClick(View v) {
		// Dispatches on which view was tapped.
		if (v == descView) {
			// Toggles between the 4-line clamp that IntroLayoutListener sets and a 50-line
			// expansion, and swaps the arrow icon to match.
			if (expanded) {
				introText.setMaxLines(4);
				introButton.setImageDrawable(getResources().getDrawable(R.drawable.gc_selector_introduc_open_btn));
				expanded = false;
			} else {
				introText.setMaxLines(50);
				introButton.setImageDrawable(getResources().getDrawable(R.drawable.gc_selector_introduc_close_btn));
				expanded = true;
			}
		} else if (v == downloadBtn) {
			if (info != null) {
				// The status carried in info is checked first: a completed download opens the app
				// if it is installed and otherwise installs the file at localPath, without
				// consulting the download manager.
				if(info.status == DownloadState.Complete){
					boolean is_installed = isInstalled();
					if(is_installed){
						AppUtils.open(getActivity(), info.packageName);
					}else{
						AppUtils.install(getActivity(), info.localPath);
					}
				}else{
					final DownloadInfo downloadInfo = downloadManager.getInfo(info.id);
					// With no network, the button shows Fail and no download action is taken.
					if(!DeviceState.getInstance(getActivity()).isAvailable()){
						downloadBtn.setProgressState(ButtonState.Fail);
						downloadBtn.setImgState(ButtonState.Fail);
					}
					else if (downloadInfo != null) {
						// An existing download record decides the action: completed opens or
						// installs, downloading pauses, paused or waiting starts, an unknown state
						// starts without touching the button, and installing does nothing.
						if (downloadInfo.getState() == DownloadState.Complete) {	
							if(isInstalled()){
								downloadBtn.setImgState(ButtonState.installed);
								downloadBtn.setProgressState(ButtonState.installed);
								AppUtils.open(getActivity(), info.packageName);
							}else{
								downloadBtn.setImgState(ButtonState.Download);
								downloadBtn.setProgressState(ButtonState.Download);
								AppUtils.install(getActivity(), info.localPath);							
							}
							
						} else if (downloadInfo.getState() == DownloadState.Downloading) {
							downloadBtn.setImgState(ButtonState.Downloading);
							downloadBtn.setProgressState(ButtonState.Downloading);
							downloadManager.pause(downloadInfo);
						} else if (downloadInfo.getState() == DownloadState.Pause) {
							downloadBtn.setImgState(ButtonState.Pause);
							downloadBtn.setProgressState(ButtonState.Pause);
							downloadManager.start(downloadInfo);
						} else if (downloadInfo.getState() == DownloadState.Waiting) {
							downloadBtn.setImgState(ButtonState.Ready);
							downloadBtn.setProgressState(ButtonState.Ready);
							downloadManager.start(downloadInfo);
						} else if (downloadInfo.getState() == DownloadState.Unknown) {
							downloadManager.start(downloadInfo);
						} else if (downloadInfo.getState() == DownloadState.Installing) {
							
						}
					}else {
						// With no record yet, a new APK task is built from info, added to the
						// manager and started, but only when the SD card is available; otherwise a
						// toast asks the user to check for the card.
						if (DeviceState.getInstance(getActivity()).isSdCardAvailable()) {
							DownloadInfo info2 = DownloadTaskFactory.create(info.id, info .name, info.apkPath, FileType.Apk, info.localPath, info.iconPath, info.packageName);
							downloadManager.add(info2);								
							downloadManager.start(info2);
							} else {
								ToastUtils.show(getActivity(), "请检查是否插入sd卡");
						}
					}
				}
			}
		}else if(v == shareBtn){
			// The share text names the app and links its detail page by id; the cached screenshot
			// is attached as a file URI when present.
			String path = imagePath;
			String text = "我在\"示例应用\"发现了一款好玩的游戏："+info.name+ "，一起来玩吧！快来下载:http://app.example/detail-"+info.id;
			Intent it;
			if(path != null){
				File file = new File(path);
				Uri uri = Uri.fromFile(file);
				it = ShareHelper.newBuilder().build(text, uri);
			}else{
				it = ShareHelper.newBuilder().build(text);
			}
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(it);
		}
		else if(v == collectionBtn){
			// Toggles the parent id in the collection, then updates the icon and shows a toast for
			// removal or addition.
			if(collectionManager.isCollected(getParentId())){
				collectionManager.remove(getParentId());	
				collectionBtn.setImageResource(R.drawable.gc_collection_normal);
				ToastUtils.show(getActivity(), "取消成功！");
			}else{
				collectionManager.add(getParentId());
				collectionBtn.setImageResource(R.drawable.gc_collection_pressed);
				ToastUtils.show(getActivity(), "收藏成功！");
			}
			
		}else if (v == noNetView) {
			// Retries after a failed load, using the same parent id.
			presenter.loadDetail(getParentId());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates without attaching; the container attaches the returned view.
		View root = inflater.inflate(ResourceLayouts.gc_frag_detail_content, container, false);
		return root;
	}
	
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs only after content is shown. If the app became installed while the page was away,
		// the button switches to installed with progress 0.
		if(this.info != null && downloadBtn != null){
			if(isInstalled()){
				downloadBtn.setImgState(ButtonState.installed);
				downloadBtn.setProgressState(ButtonState.installed);
				downloadBtn.setProgress(0);
			}
		}
	}
}
