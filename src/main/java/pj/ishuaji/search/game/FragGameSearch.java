/*
 * Shows game search results in a list and keeps each row's download state in step with the
 * download manager. GameDownloadController loads pages and calls back through onLoadStart,
 * onLoading, onResult, onEmpty, onError and onFinish. Download events arrive through onStart,
 * onProgress, onPause, onComplete and onError(task). Every callback that touches views posts a
 * runnable to a main-looper handler rather than changing the views directly. onViewCreated must
 * run before any callback, since it creates that handler and the loader and registers two
 * broadcast receivers; onDestroyView unregisters both and detaches the adapter.
 */
package pj.ishuaji.search.game;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.List;

import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.install.AppManagerImpl;
import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.Md5Util;
import cn.seltavex.framework.util.NotificationFactory;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.detail.ActGameDetail;

/**
 * 游戏搜索结果界面
 */
public final class FragGameSearch extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, DownloadObserver, SearchCallback{

	/**
	 * Static, so every instance shares it. onResult drops results for any other sort type, and the
	 * refresh button reloads with it.
	 */
	public static SortType loadType = SortType.All;
	

	
	
	private View refreshButton;					//刷新按钮
	private View footerButton;					//底部更多熊掌
	GameDownloadController loader;				//游戏下载中心加载器

	private BroadcastReceiver packageReceiver;	//包安装完成广播接收器

	private BroadcastReceiver deleteTaskReceiver;	//移除下载任务广播接收器
	
	/**
	 * Cleared by onFinish once no pages remain. The static helpers below let the posted runnables,
	 * which are separate classes, reset these flags.
	 */
	boolean canLoadMore = true;					//是否能加载更多
	boolean isLoadingMore = false;				//是否正在加载更多
	Handler handler;							
	

	
	/**
	 * Reset to null by onLoadStart. Each download callback checks it and skips row updates while
	 * it is null.
	 */
	AbstractGameAdapter listAdapter;

	DownloadManager downloadManager;
	
	
	// 仅在视图不为空时设置可见性
	static void setViewVisibility(View view, int visibility) {
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

	static void clearLoadingMore(FragGameSearch search) {
		search.isLoadingMore = false;
	}

	static void enableLoadMore(FragGameSearch search) {
		search.canLoadMore = true;
	}

	/**
	 * Reads the flag from the host activity's intent, falling back to
	 * ActSearchGameResult.isSearchAttachment when the extra is absent.
	 */
	static boolean isSearchAttachment(FragGameSearch search) {
		return search.getActivity().getIntent().getBooleanExtra("_isSearchAttachment", ActSearchGameResult.isSearchAttachment);
	}
	
	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		downloadManager.removeListener(this);

		// Nulled after unregistering, because onViewCreated registers only when these are null;
		// this lets a recreated view register fresh receivers.
		if(this.deleteTaskReceiver!=null){
			this.getActivity().unregisterReceiver(this.deleteTaskReceiver);
			this.deleteTaskReceiver = null;
		}
		if(this.packageReceiver!=null){
			this.getActivity().unregisterReceiver(this.packageReceiver);
			this.packageReceiver = null;
		}
		
		View root = this.getView();
		if (root != null) {
			((ListView)root.findViewById(R.id.list)).setAdapter(null);
		}
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(2130903209, container, false);
	}



	@Override
	public final void onLoadStart() {
		View root = this.getView();
		if (root != null) {
			View statusLayout = root.findViewById(2131165392);
			View loadingView = root.findViewById(2131165394);
			View listView = root.findViewById(R.id.list);
			View refreshImageView = root.findViewById(R.id.refreshImg);
			View tipsView = root.findViewById(2131166332);
			listAdapter = null;
			handler.post(new ShowResultViewsRunnable(this, tipsView, refreshImageView, statusLayout, listView, loadingView));
		}
	}
	
	
	@Override
	public final void onResult(SortType sortType, List list) {
		// Compared by identity with the static sort type, so results from a load whose sort type
		// has since changed are discarded.
		if (sortType == FragGameSearch.loadType) {
			View root = this.getView();
			if (root != null) {
				View statusLayout = root.findViewById(2131165392);
				View loadingView = root.findViewById(2131165394);
				ListView listView = (ListView) root.findViewById(R.id.list);
				View refreshImageView = root.findViewById(R.id.refreshImg);
				View moreLoadingView = root.findViewById(2131166330);
				handler.post(new SetupAdapterRunnable(this, list, listView, refreshImageView, loadingView, moreLoadingView, statusLayout));
			}
		}
	}
	
	@Override
	public final void onLoading() {
		View root = this.getView();
		if (root != null) {
			View loadingView = root.findViewById(2131165394);
			View moreLoadingView = root.findViewById(2131166330);
			View refreshImageView = root.findViewById(R.id.refreshImg);
			handler.post(new ShowLoadingViewsRunnable(this, refreshImageView, loadingView, moreLoadingView));
		}
	}
	
	@Override
	public final void onStart(DownloadTask task) {
		AbstractGameAdapter adapter = this.listAdapter;
		if (DownloadManager.typeOf(task) == TaskType.Game && adapter != null) {
			// Items are matched by id and the scan stops at the first match. The state is changed
			// here, but the list redraw is posted to the main thread.
			for (Object element : adapter.getItems()) {
				GameItem item = (GameItem) element;
				if (item.id == task.id) {
					item.state = DownloadState.Downloading;
					handler.post(new AdapterRefreshRunnable(this));
					break;
				}
			}
		}
	}
	
	@Override
	public final void onEmpty() {
		handler.post(new ShowLoadingDialogRunnable(this));
	}
	
	@Override
	public final void onProgress(DownloadTask task) {
		if (DownloadManager.typeOf(task) == TaskType.Game) {
			handler.post(new NotifyAdapterRunnableA(this));
		}
	}
	
	@Override
	public final void onError() {
		View root = this.getView();
		if (root != null) {
			View statusLayout = root.findViewById(2131165392);
			View loadingView = root.findViewById(2131165394);
			View refreshImageView = root.findViewById(R.id.refreshImg);
			View moreLoadingView = root.findViewById(2131166330);
			handler.post(new ViewVisibilityTask(this, loadingView, statusLayout, moreLoadingView, refreshImageView));
		}
	}
	
	@Override
	public final void onComplete(DownloadTask task) {
		AbstractGameAdapter adapter = this.listAdapter;
		if (DownloadManager.typeOf(task) == TaskType.Game && adapter != null) {
			for (Object element : adapter.getItems()) {
				GameItem item = (GameItem) element;
				if (item.id == task.id) {
					item.state = DownloadState.Complete;
					handler.post(new NotifyAdapterRunnableB(this));
					break;
				}
			}
		}
	}
	
	
	public final void loadNextPage() {
		handler.post(new SearchModeRunnable(this));
	}
	
	@Override
	public final void onError(DownloadTask task) {
		AbstractGameAdapter adapter = this.listAdapter;
		if (DownloadManager.typeOf(task) == TaskType.Game && adapter != null) {
			for (Object element : adapter.getItems()) {
				GameItem item = (GameItem) element;
				if (item.id == task.id) {
					// A task that failed while still marked Downloading shows as paused, so a tap
					// resumes it; any other status returns the row to not downloaded.
					if(task.status==DownloadStatus.Downloading){
						item.state = DownloadState.Pause;
					}else{
						item.state = DownloadState.Undownload;
					}
					handler.post(new ListRefreshRunnable(this));
					break;
				}
			}
		}
	}
	
	@Override
	public final void onFinish() {
		// Stops further page loads once the loader reports no more results.
		this.canLoadMore = false;
	}
	
	@Override
	public final void onPause(DownloadTask task) {
		AbstractGameAdapter adapter = this.listAdapter;
		if (DownloadManager.typeOf(task) == TaskType.Game && adapter != null) {
			for (Object element : adapter.getItems()) {
				GameItem item = (GameItem) element;
				if (item.id == task.id) {
					item.state = DownloadState.Pause;
					handler.post(new NotifyAdapterRunnable(this));
					break;
				}
			}
		}
	}
	
	@Override
	public final void onCancel(DownloadTask task) {
	
	}
	
	@Override
	public final void onClick(View v) {
		if (v == refreshButton) {
			// Restarts the search with the current static sort type, which need not be the
			// SortType.All used on the first load.
			loader.startLoading(loadType, this);
		}else if(v instanceof RelativeLayout && v.getTag() != null ){
			FrameworkConfig.init(getActivity());
			if(!FrameworkConfig.isNetworkAvailable()){
				NotificationFactory.getInstance(getActivity()).show(R.string.net_not_connected);
				return;
			}
			final GameItem item = (GameItem) v.getTag();
			switch (item.state) {
			case Complete: {
				DownloadTask task = loader.downloadManager.getTask(item.id, TaskType.Game);
				DownloadTask fileTask = loader.downloadManager.getTask(item.id, TaskType.Game);
				File file = new File(fileTask.filePath);
				// The downloaded file is checked against the server md5, ignoring case; a missing
				// file counts as a mismatch.
				boolean md5Matched;
				if (file.exists()) {
					md5Matched = Md5Util.getFileMd5(file).equalsIgnoreCase(item.md5);
				} else {
					md5Matched = false;
				}
				boolean checkedMd5File = true;
				if (md5Matched) {
					AppManagerImpl.getInstance(loader.activity).install(task.filePath);
				} else {
					// On a mismatch the task is deleted, the row shows Operating, and the download
					// restarts 400 ms later through StartDownloadRunnable.
					loader.downloadManager.deleteTaskAndNotify(task.id, DownloadManager.typeOf(task));
					checkedMd5File = false;
				}
				if(!checkedMd5File){
					NotificationFactory.getInstance(getActivity()).show(R.string.file_check_failed);
					item.state = DownloadState.Operating;
					listAdapter.notifyDataSetChanged();
					handler.postDelayed(new StartDownloadRunnable(this, item), 400);
				}
				break;
			}
			// Each action first marks the row Operating and redraws it. States not listed here,
			// Operating among them, fall to default, so taps during an action do nothing.
			case Downloading:
				item.state = DownloadState.Operating;
				listAdapter.notifyDataSetChanged();
				// Pauses only a task that is actually running, and the Pause case starts only one
				// that is not, so a stale row state never issues a second pause or start.
				if (loader.downloadManager.isRunning(item.id, TaskType.Game)) {
					loader.downloadManager.pauseTask(item.id, TaskType.Game);
				}
				break;
			case Pause:
				item.state = DownloadState.Operating;
				listAdapter.notifyDataSetChanged();
				if (!loader.downloadManager.isRunning(item.id, TaskType.Game)) {
					loader.downloadManager.startTask(item.id, TaskType.Game, item.md5);
				}
				break;
			case Undownload:
				item.state = DownloadState.Operating;
				loader.startDownload(item);	
				listAdapter.notifyDataSetChanged();
				break;
			case Install:
				// Install means the app is present; when no launch intent is returned, nothing
				// happens.
				Intent intent = AppManagerImpl.getInstance(loader.activity).getLaunchIntent(item.packageName);
				if (intent != null) {
					loader.activity.startActivity(intent);
				}
				break;
			default:break;
			}
		}
		
	}
	

	
	@Override
	public final void onItemClick(AdapterView parent, View child, int position, long id) {
		if (parent instanceof ListView) {
			// Takes the adapter item at the clicked position, so a result list must already be
			// set; opens the detail screen keyed by game id.
			final GameItem item = (GameItem) listAdapter.getItem(position);
			Intent intent = new Intent(loader.activity, ActGameDetail.class);
			intent.putExtra("gameid", item.id);
			loader.activity.startActivity(intent);
			loader.activity.overridePendingTransition(2130968610, 2130968611);
		}
	}
	

	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Bound to the main looper, so runnables posted from any thread change views on the UI
		// thread.
		handler = new Handler(getActivity().getMainLooper());
		downloadManager = SoftApplication.instance2.getDownloadManager();
		loader = new GameDownloadController(getActivity());
			refreshButton = view.findViewById(R.id.refreshImg);
			refreshButton.setOnClickListener(FragGameSearch.this);
			footerButton = view.findViewById(R.id.textPull); 
			footerButton.setOnClickListener(this);
	
			
			// Skips the first load when the fragment is already being removed or detached.
			if(!isRemoving() && !isDetached()){
				loader.startLoading(SortType.All, this);
			}
		
	
		// Listens for the app's delete-download broadcast; DeleteTaskReceiver is given this
		// fragment so it can update it.
		if(null == deleteTaskReceiver){
			deleteTaskReceiver = new DeleteTaskReceiver(this);
			IntentFilter useFilter = new IntentFilter();  
			useFilter.addAction("co.jaldera.showshow.ACTION.DELETE_DOWNLOAD_TASK");  
			getActivity().registerReceiver(deleteTaskReceiver, useFilter);  
		}   
		
		if(null == packageReceiver){
			packageReceiver = new PackageInstallReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
			// Package added and replaced broadcasts carry a package: data URI, so without this
			// scheme the filter would match none of them.
			filter.addDataScheme("package");
			getActivity().registerReceiver(packageReceiver, filter);
		}
		
	}


	
}
