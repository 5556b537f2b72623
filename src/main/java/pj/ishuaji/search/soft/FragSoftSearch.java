/*
 * Fragment that runs a software search through its loader and switches its views between loading,
 * error, empty and result states. It does this by posting small runnables to a handler on the main
 * looper. It also observes downloads: for each soft task event it finds the listed bean with the
 * same id, updates its status and posts a list refresh. A row click acts on the bean's status,
 * starting, pausing, resuming, installing or launching the app. onViewCreated creates the loader
 * and handler and registers two receivers; onDestroyView removes the download listener and both
 * receivers. A static sort mode is shared by every instance and filters incoming results.
 */
package pj.ishuaji.search.soft;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.List;

import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.install.AppManagerImpl;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.NotificationFactory;
import cn.seltavex.framework.util.SizeFormatter;
import co.jaldera.gamecenter.utils.TipHelper;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.StoragePaths;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.request.ApiUrls;
import pj.ishuaji.soft.detail.ActSoftDetail;

public final class FragSoftSearch extends Fragment 
implements View.OnClickListener,AdapterView.OnItemClickListener,SearchCallback, DownloadObserver {

	/**
	 * This is static, so every instance shares it; onResults drops any results whose mode differs
	 * from it.
	 */
	public static SortType sortMode = SortType.Latest;
	/**
	 * onComplete clears this and setActive sets it again; while it is false, loadIfNeeded asks for
	 * no more pages.
	 */
	boolean isActive = true;
	/**
	 * loadIfNeeded checks this flag before loading; clearLoading resets it.
	 */
	boolean isLoading = false;
	DownloadManager downloadManager;
	
	
	SoftSearchLoader loader;
	Handler handler;
	/**
	 * It is set to null at each search start, and download callbacks and item clicks skip their
	 * work while it is null.
	 */
	BaseSoftAdapter adapter;

	// Helpers for the posted runnables and receivers of this package
	static void setViewVisibility(View view, int visibility) {
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

	static void clearLoading(FragSoftSearch search) {
		search.isLoading = false;
	}

	static void setActive(FragSoftSearch search) {
		search.isActive = true;
	}

	static boolean isPickAttachment(FragSoftSearch search) {
		// The flag defaults to true when the launching intent lacks the extra. The fragment must
		// be attached, since this reads the activity's intent.
		return search.getActivity().getIntent().getBooleanExtra("_isPickAttachment", true);
	}
	
	@Override
	public void onStart(DownloadTask task) {
		BaseSoftAdapter current = adapter;
		if (DownloadManager.typeOf(task) == TaskType.Soft && current != null) {
			List<SoftListBean> list = current.getItems();
			for (SoftListBean bean : list) {
				if (bean.appId == task.id) {
					bean.status = DownloadStatus.Downloading;
					handler.post(new SoftAdapterNotifier(FragSoftSearch.this));
					break;
				}
			}
		}		
	}

	@Override
	public void onProgress(DownloadTask task) {
		// Progress changes no bean state, so it only posts a refresh, for any soft task, listed or
		// not.
		if (DownloadManager.typeOf(task) == TaskType.Soft) {
			handler.post(new SoftAdapterRefresher(FragSoftSearch.this));
		}		
	}

	@Override
	public void onComplete(DownloadTask task) {
		BaseSoftAdapter current = adapter;
		if (DownloadManager.typeOf(task) == TaskType.Soft && current != null) {
			List<SoftListBean> list = current.getItems();
			for (SoftListBean bean : list) {
				if (bean.appId == task.id) {
					bean.status = DownloadStatus.Complete;
					handler.post(new SoftListNotifier(FragSoftSearch.this));
					break;
				}
			}
		}
	}

	@Override
	public void onError(DownloadTask task) {
		BaseSoftAdapter current = adapter;
		if (DownloadManager.typeOf(task) == TaskType.Soft && current != null) {
			List<SoftListBean> list = current.getItems();
			for (SoftListBean bean : list) {
				if (bean.appId == task.id) {
					// An error while the task was downloading leaves the row resumable as paused;
					// any other task state resets the row to not downloaded.
					if (task.status == cn.seltavex.framework.download.DownloadStatus.Downloading) {
						bean.status = DownloadStatus.Pause;
					} else {
						bean.status = DownloadStatus.Undownload;
					}
					handler.post(new SoftListRefresher(FragSoftSearch.this));

					break;
				}
			}
		}		
	}
	
	@Override
	public void onCancel(DownloadTask task) {		
	}
	
	@Override
	public void onPause(DownloadTask task) {
		BaseSoftAdapter current = adapter;
		if (DownloadManager.typeOf(task) == TaskType.Soft && current != null) {
			List<SoftListBean> list = current.getItems();
			for (SoftListBean bean : list) {
				if (bean.appId == task.id) {
					bean.status = DownloadStatus.Pause;
					handler.post(new AdapterRefreshRunnable(FragSoftSearch.this));
					break;
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// The refresh button reruns the search in the shared sort mode. Any RelativeLayout click
		// is handled as a row control and must carry a SoftListBean as its tag.
		if (v == refreshButton) {	
			loader.startSearch(sortMode, this);	
		}else if(v instanceof RelativeLayout){
			FrameworkConfig.init(getActivity());
    		// Without an SD card only a message is shown, and the bean status stays as it was.
    		if(!FrameworkConfig.hasSdCard()){
    			NotificationFactory.getInstance(getActivity()).show(R.string.MSG_can_not_access_sdcard);			
    		}else{
    			SoftListBean b;
    			b = (SoftListBean) v.getTag();
    			switch(b.status){
    			case Undownload: {
    				// Operating is set at once so the row shows it is busy. A task is built and
    				// started only when none is running for this id, and the list is redrawn
    				// either way.
    				b.status = DownloadStatus.Operating;//显示为操作中...
    				SoftSearchLoader softLoader = loader;
    				if (!softLoader.downloadManager.isRunning(b.appId, TaskType.Soft)) {
    					TipHelper.show(softLoader.activity, true, false, R.drawable.download_tip);
    					DownloadManager manager = softLoader.downloadManager;
    					FragmentActivity activity = softLoader.activity;
    					long appId = b.appId;
    					// The shared request parameters plus the resid key become the download
    					// URL's query.
    					HashMap map = SoftApplication.instance2.buildRequestParams();
    					map.put("resid", String.valueOf(appId));
    					String url = SizeFormatter.getInstance().buildUrl(ApiUrls.softDownloadUrl, map);
    					DownloadTask task;
    					// A usable package name, meaning not blank and not the text null, names
    					// the apk and is passed as the package. Otherwise the app id fills both
    					// roles; for example, id 42 gives 42.apk in the apk directory.
    					if (b.packageName != null && !b.packageName.trim().equalsIgnoreCase("")
    							&& !b.packageName.trim().equalsIgnoreCase("null")) {
    						String path = StoragePaths.apkDir + b.packageName + ".apk";
    						task = DownloadTaskFactory.createTask(b.appId, b.name, path, url, b.imageUrl,
    								TaskType.Soft, b.packageName, String.valueOf(b.sourceId));
    					} else {
    						String path = StoragePaths.apkDir + b.appId + ".apk";
    						task = DownloadTaskFactory.createTask(b.appId, b.name, path, url, b.imageUrl,
    								TaskType.Soft, String.valueOf(b.appId), String.valueOf(b.sourceId));
    					}
    					// startTask takes only the id and type, so the task is saved first.
    					manager.saveTask(task);
    					b.status = DownloadStatus.Operating;
    					softLoader.downloadManager.startTask(b.appId, TaskType.Soft, null);
    				}
                	adapter.notifyDataSetChanged();
                	break;
    			}
                case Downloading: {
                	// The pause request goes out only when the task is running; the row stays
                	// Operating until a download callback sets its next status.
                	b.status = DownloadStatus.Operating;
                	adapter.notifyDataSetChanged();
                	SoftSearchLoader softLoader = loader;
                	if (softLoader.downloadManager.isRunning(b.appId, TaskType.Soft)) {
                		b.status = DownloadStatus.Operating;
                		softLoader.downloadManager.pauseTask(b.appId, TaskType.Soft);
                	}
                	break;
                }
                case Complete: {
                	SoftSearchLoader softLoader = loader;
                	// Installs the apk at the file path recorded in the saved task for this id.
                	DownloadTask task = softLoader.downloadManager.getTask(b.appId, TaskType.Soft);
                	AppManagerImpl.getInstance(softLoader.activity).install(task.filePath);
        			break;
                }
                case Pause: {
                	b.status = DownloadStatus.Operating;
                	adapter.notifyDataSetChanged();
                	SoftSearchLoader softLoader = loader;
                	if (!softLoader.downloadManager.isRunning(b.appId, TaskType.Soft)) {
                		b.status = DownloadStatus.Operating;
                		softLoader.downloadManager.startTask(b.appId, TaskType.Soft, null);
                	}
                	break;
                }
                case Install: {
                	SoftSearchLoader softLoader = loader;
                	// Launches the installed app when the package has a launch intent; otherwise
                	// the click does nothing.
                	Intent intent = AppManagerImpl.getInstance(softLoader.activity).getLaunchIntent(b.packageName);
                	if (intent != null) {
                		softLoader.activity.startActivity(intent);
                	}
                	break;
                }
    			}
    		}
		}
	}
	
	private BroadcastReceiver deleteTaskReceiver;
	private BroadcastReceiver packageReceiver;
	private View refreshButton;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_soft_search,container,false);
		return v;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The fragment stops listening for downloads and unregisters both receivers so that no
		// event posts to views that are gone. Each field is set to null so the next onViewCreated
		// registers a fresh receiver.
		downloadManager.removeListener(this);
		if (null != deleteTaskReceiver) {
			getActivity().unregisterReceiver(deleteTaskReceiver);
			deleteTaskReceiver = null;
		}
		if (packageReceiver != null) {
			getActivity().unregisterReceiver(packageReceiver);
			packageReceiver = null;
		}
		
		View v = getView();
		if (v != null) {
			ListView listView = (ListView) v.findViewById(R.id.search_list);
			// Clearing the adapter makes the list let go of the old adapter and its beans.
			listView.setAdapter(null);
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loader and handler must exist before the first search below, because its callbacks post
		// through this handler.
		loader = new SoftSearchLoader(getActivity());
		handler = new Handler(getActivity().getMainLooper());
		
		downloadManager = SoftApplication.instance2.getDownloadManager();
		
		refreshButton = view.findViewById(R.id.reload);
		refreshButton.setOnClickListener(this);	
		
		
		// The first search always uses Latest, not the current sortMode, and onResults discards
		// results when the two differ.
		loader.startSearch(SortType.Latest, this);
		
		if (deleteTaskReceiver == null) {
			deleteTaskReceiver = new DownloadEventHandler(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("co.jaldera.showshow.ACTION.DELETE_DOWNLOAD_TASK");
			getActivity().registerReceiver(deleteTaskReceiver, filter);
		}
		
		if (packageReceiver == null) {
			packageReceiver = new PackageChangeReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
			// The package scheme is needed for package-added and package-replaced broadcasts to
			// match this filter.
			filter.addDataScheme("package");
			getActivity().registerReceiver(packageReceiver, filter);
		}

		
	}
	
	@Override
	public final void onRefreshing() {
		// Each state callback finds its views by id in the current root and posts a runnable that
		// switches them; when the view is already gone, nothing is posted.
		final View rootView = getView();
		if (rootView != null) {
			View loadingView = rootView.findViewById(R.id.lay_loading);
			View resultsView = rootView.findViewById(R.id.results);
			View refreshView = rootView.findViewById(R.id.reload);
			
			SearchEmptyRevealer updateView = new SearchEmptyRevealer(this,refreshView,loadingView,
					resultsView);

			this.handler.post(updateView);
		}
	}
	
	@Override
	public final void onEmpty() {
		handler.post(new SearchDialogShower(this));
	}
	
	@Override
	public final void onSearchStart() {
		final View rootView = getView();
		if (rootView != null) {
			View errorView = rootView.findViewById(R.id.lay_error);
			View loadingView = rootView.findViewById(R.id.lay_loading);
			View refreshView = rootView.findViewById(R.id.reload);
			View emptyView = rootView.findViewById(R.id.empty);
			// Download callbacks and item clicks skip their work until an adapter is set again.
			adapter = null;//每回开始清除掉adapter.
			SearchResultsRunnable updateList = new SearchResultsRunnable(this,refreshView,errorView,emptyView,loadingView);
			this.handler.post(updateList);
		}		
	}
	
	@Override
	public final void onFailed() {
		final View rootView = getView();
		if (rootView != null) {
			View errorView = rootView.findViewById(R.id.lay_error);
			View loadingView = rootView.findViewById(R.id.lay_loading);
			View resultsView = rootView.findViewById(R.id.results);
			View refreshView = rootView.findViewById(R.id.reload);
			
			SearchStateSwitcher updateView = new SearchStateSwitcher(this,loadingView,errorView,
					resultsView,refreshView);
			this.handler.post(updateView);
		}
	}
	
	@Override
	public final void onResults(SortType msg, List results) {
		// Results for a mode other than the current static sortMode are ignored, such as a late
		// Latest page that arrives after the mode has changed.
		if (msg != sortMode) {
			return;
		}
		final View rootView = getView();
		if (rootView != null) {
			View errorView = rootView.findViewById(R.id.lay_error);
			View loadingView = rootView.findViewById(R.id.lay_loading);
			View resultsView = rootView.findViewById(R.id.results);
			ListView listView = (ListView) rootView.findViewById(R.id.search_list);
			View refreshView = rootView.findViewById(R.id.reload);
			SearchResultUpdater updateList = new SearchResultUpdater(this,
					results,listView,refreshView,
					loadingView,resultsView,errorView);
			this.handler.post(updateList);
		}
		
		
	}
		
	@Override
	public final void onItemClick(AdapterView listView, View view, int position,
			long id) {
		if (listView instanceof ListView && adapter != null) {
			SoftSearchLoader softLoader = loader;
			// The bean is taken from the adapter at the clicked position, and the detail screen is
			// opened by its sourceId, not its appId.
			SoftListBean item = (SoftListBean) adapter.getItem(position);
			Intent intent = new Intent(softLoader.activity, ActSoftDetail.class);
			intent.putExtra("softid", item.sourceId);
			// The no-animation flag plus the override plays the custom exit_out and exit_in
			// transition instead of the default one.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			softLoader.activity.startActivity(intent);
			softLoader.activity.overridePendingTransition(R.anim.exit_out, R.anim.exit_in);
		}
	}
	
	/**
	 * The adapter calls this as rows near the end of the list; it fetches the next page in the
	 * background only while isActive is set and isLoading is clear.
	 */
	public final void loadIfNeeded() {
		if (isActive && !isLoading)
		loader.searchInBackground(sortMode, this);
	}

	@Override
	public void onComplete() {
		// Clears isActive so loadIfNeeded stops asking for pages until setActive runs.
		isActive = false;
	}
}
