/*
 * Shows the network software list with three filter tabs, a category picker and per-row download
 * actions. Loads go through SoftListLoader using the static filter and category ids. Results come
 * back through the SoftListCallback methods, which post view changes to uiHandler on the main
 * looper. As a DownloadObserver, it updates the matching row's status for soft-type tasks and
 * refreshes the list, and it forwards counts to the host activity as a PositionListener.
 * onViewCreated must run before any load, because it creates the presenter and the handler.
 */
package pj.ishuaji.soft.download;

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
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.install.AppManagerImpl;
import cn.seltavex.framework.download.DownloadTask;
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
import pj.ishuaji.game.download.DownloadUtil;
import pj.ishuaji.game.download.PositionListener;
import pj.ishuaji.request.ApiUrls;
import pj.ishuaji.request.CachedScreenRequest;
import pj.ishuaji.soft.detail.ActSoftDetail;

public final class FragSoftNet extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, DownloadObserver,
		PositionListener, SoftListCallback {
	/**
	 * Holds the currently chosen category, not necessarily the "all" entry, because
	 * ActCategorySoft's listener overwrites it. Every load passes its id.
	 */
	public static SortOption allCategory;

	/**
	 * Holds the active tab. It is static, so a recreated fragment reopens on the same tab, and
	 * onSoftListLoaded ignores results for any other sort type.
	 */
	public static SortType currentFilter;

	/**
	 * Derived from currentFilter through SortOption.fromSortType. It is recomputed whenever a tab
	 * changes the filter.
	 */
	public static SortOption currentCategory;

	/**
	 * Its id 2 is passed as the third id to every Ranked (paged) load.
	 */
	public static SortOption weekCategory;

	static {
		currentFilter = SortType.Latest;
		allCategory = new SortOption(0, "全部");
		FragSoftNet.currentCategory = SortOption
				.fromSortType(FragSoftNet.currentFilter);
		weekCategory = new SortOption(2, "本周");
	}

	private BroadcastReceiver downloadReceiver;

	private View allButton;

	private View latestButton;

	private View rankedButton;

	private View refreshButton;

	private View categoryButton;

	SoftNetAdapter listAdapter;

	SoftListLoader presenter;

	Handler uiHandler;

	/**
	 * autoLoad and loading gate loadIfIdle: a new load starts only when autoLoad is true and
	 * loading is false.
	 */
	boolean autoLoad = true;

	boolean loading = false;

	private BroadcastReceiver packageReceiver;

	DownloadManager downloadManager;

	/**
	 * Sets visibility only when the view is non-null, so a missing view is skipped.
	 */
	static void setViewVisibility(View view, int visibility) {
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

	static void finishLoading(FragSoftNet fragment) {
		// Clearing the flag lets loadIfIdle start another load.
		fragment.loading = false;
	}

	static void enableAutoLoad(FragSoftNet fragment) {
		fragment.autoLoad = true;
	}

	/**
	 * Latest and All share the sorted load, with the filter itself as the sort type. Ranked uses
	 * the paged load with weekCategory. Any other value loads nothing.
	 */
	private void loadByCurrentFilter() {
		switch (currentFilter) {
		case Latest:
		case All:
			presenter.loadSorted(currentFilter, allCategory.id,
					currentCategory.id, this);
			break;
		case Ranked:
			presenter.loadPaged(allCategory.id,
					currentCategory.id, weekCategory.id, this);
			break;

		default:
			break;
		}
	}

	/**
	 * Falls back to the no-op listener while detached. When attached, the host activity must
	 * implement PositionListener, or the cast throws.
	 */
	private PositionListener getDownloadCallback() {
		PositionListener callback = PositionListener.noOpListener;
		FragmentActivity localFragmentActivity = getActivity();
		if (localFragmentActivity != null) {
			callback = (PositionListener) localFragmentActivity;
		}
		return callback;
	}

	/**
	 * Uses the same dispatch as loadByCurrentFilter but is skipped once the fragment is no longer
	 * alive. ActDownloadSoft calls it after an OK category result.
	 */
	@Override
	public final void reload() {
		if (DownloadUtil.isFragmentAlive(this)) {
			switch (currentFilter) {
			case All:
				this.presenter.loadSorted(SortType.All, allCategory.id,
						currentCategory.id, this);
				break;
			case Latest:
				this.presenter.loadSorted(SortType.Latest, allCategory.id,
						currentCategory.id, this);
				break;
			case Ranked:
				this.presenter.loadPaged(allCategory.id,
						currentCategory.id, weekCategory.id, this);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public final void onCountChanged(int count) {
		getDownloadCallback().onCountChanged(count);
	}

	/**
	 * Refreshes the downloading count first, then binds only while sortType still matches
	 * currentFilter, so a late response for a tab the user has left is dropped. Binding is posted
	 * to uiHandler, whose looper is the main one, so view changes run on the UI thread whichever
	 * thread calls this.
	 */
	@Override
	public final void onSoftListLoaded(SortType sortType, List items) {
		presenter.countDownloading();
		if (sortType == currentFilter && DownloadUtil.isFragmentAlive(this)) {
			View localView = getView();
			if (localView != null) {
				View contentFrame = localView
						.findViewById(R.id.content_fragment_frame);
				View emptyFrame = localView
						.findViewById(R.id.empty_data_frame);
				View errorFrame = localView
						.findViewById(R.id.net_error_frame);
				ListView listView = (ListView) localView
						.findViewById(R.id.download_soft_list);
				View loadingFrame = localView
						.findViewById(R.id.content_loading_frame);

				BindListTask bindTask = new BindListTask(this, items,
						listView, loadingFrame, emptyFrame, errorFrame,
						contentFrame);
				this.uiHandler.post(bindTask);
			}
		}
	}

	@Override
	public final void showEmptyState() {
		if (DownloadUtil.isFragmentAlive(this)) {
			View localView = getView();
			if (localView != null) {
				View contentFrame = localView
						.findViewById(R.id.content_fragment_frame);
				View emptyFrame = localView
						.findViewById(R.id.empty_data_frame);
				View loadingFrame = localView
						.findViewById(R.id.content_loading_frame);
				View listView = localView
						.findViewById(R.id.download_soft_list);

				// Clearing the adapter makes the download callbacks, which check listAdapter for
				// null, leave the rows alone until a list is bound again.
				this.listAdapter = null;

				ShowContentTask refreshTask = new ShowContentTask(this,
						loadingFrame, contentFrame, listView, emptyFrame);
				this.uiHandler.post(refreshTask);
			}
		}
	}

	@Override
	public final void onPositionChanged(int position) {
		getDownloadCallback().onPositionChanged(position);
	}

	/**
	 * For a soft task, finds the first row with the same id and marks it Downloading; with no
	 * match it returns without a refresh. The unqualified DownloadStatus here is this package's
	 * row status, distinct from the framework DownloadStatus carried by tasks.
	 */
	@Override
	public final void onStart(DownloadTask task) {
		if (DownloadManager.typeOf(task) == TaskType.Soft && this.listAdapter != null) {
			SoftListBean localSoftListBean1;
			Iterator localIterator = this.listAdapter.getItems().iterator();
			do {
				if (!localIterator.hasNext()) {
					return;
				}
				localSoftListBean1 = (SoftListBean) localIterator.next();
			} while (localSoftListBean1.id != task.id);
			localSoftListBean1.status = DownloadStatus.Downloading;
			this.uiHandler.post(new RefreshAdapterTask(this));
		}
	}

	@Override
	public final void showNetworkError() {
		if (DownloadUtil.isFragmentAlive(this)) {
			View localView = getView();
			if (localView != null) {
				View emptyFrame = localView
						.findViewById(R.id.empty_data_frame);
				View errorFrame = localView
						.findViewById(R.id.net_error_frame);
				View loadingFrame = localView
						.findViewById(R.id.content_loading_frame);

				ShowErrorStateTask errorTask = new ShowErrorStateTask(this,
						loadingFrame, emptyFrame, errorFrame);
				this.uiHandler.post(errorTask);
			}
		}
	}

	/**
	 * Progress changes no row status; it only posts a refresh so the list redraws.
	 */
	@Override
	public final void onProgress(DownloadTask task) {
		if (DownloadManager.typeOf(task) == TaskType.Soft) {
			SoftNetRefreshTask refreshTask = new SoftNetRefreshTask(this);
			this.uiHandler.post(refreshTask);
		}
	}

	@Override
	public final void showContent() {
		if (DownloadUtil.isFragmentAlive(this)) {
			View localView = getView();
			if (localView != null) {
				View contentFrame = localView
						.findViewById(R.id.content_fragment_frame);
				View emptyFrame = localView
						.findViewById(R.id.empty_data_frame);
				View errorFrame = localView
						.findViewById(R.id.net_error_frame);
				View loadingFrame = localView
						.findViewById(R.id.content_loading_frame);

				ShowContentRefreshTask refreshTask = new ShowContentRefreshTask(
						this, emptyFrame, contentFrame, errorFrame,
						loadingFrame);
				this.uiHandler.post(refreshTask);
			}
		}
	}

	/**
	 * After marking the matching row Complete, counts the tasks that are complete, soft-type and
	 * unread, and passes that number to presenter.sortType.onPositionChanged. For example, two
	 * unread completed soft tasks plus one completed task of another type give 2. The count runs
	 * even when there is no adapter or the task is not soft-type.
	 */
	@Override
	public final void onComplete(DownloadTask task) {
		if (DownloadManager.typeOf(task) == TaskType.Soft && this.listAdapter != null) {
			Iterator localIterator = this.listAdapter.getItems().iterator();
			while (localIterator.hasNext()) {
				SoftListBean localSoftListBean1 = (SoftListBean) localIterator
						.next();
				if (localSoftListBean1.id == task.id) {
					localSoftListBean1.status = DownloadStatus.Complete;
					SoftNetRefreshTaskAlt refreshTask = new SoftNetRefreshTaskAlt(this);
					this.uiHandler.post(refreshTask);
					break;
				}
			}
		}

		SoftListLoader localSoftListLoader = this.presenter;
		List localList = SoftApplication.instance2.getDownloadManager().getAll();
		int nums;
		if (localList != null) {
			nums = 0;
			for (DownloadTask localDownloadTask2 : (List<DownloadTask>) localList) {
				if (localDownloadTask2.status == cn.seltavex.framework.download.DownloadStatus.Complete
						&& DownloadManager.typeOf(localDownloadTask2) == TaskType.Soft
						&& localDownloadTask2.unread) {
					nums++;
				}
			}
		} else {
			nums = 0;
		}

		localSoftListLoader.sortType.onPositionChanged(nums);
		this.presenter.countDownloading();
	}

	/**
	 * Starts a load only when autoLoad is set, no load is marked in progress and the fragment is
	 * alive. It uses the loader's start* variants rather than the load* ones.
	 */
	public final void loadIfIdle() {
		boolean localBoolean1 = this.autoLoad;
		boolean bool;
		if (localBoolean1) {
			boolean localBoolean2 = this.loading;
			if (!localBoolean2) {
				bool = DownloadUtil.isFragmentAlive(this);
			} else {
				bool = false;
			}
		} else {
			bool = false;
		}
		if (bool) {
			SoftListLoader localSoftListLoader = null;
			switch (currentFilter) {
			case Latest:
			case All:
				localSoftListLoader = this.presenter;
				localSoftListLoader.startSortedLoad(currentFilter,
						allCategory.id, currentCategory.id, this);
				break;
			case Ranked:
				localSoftListLoader = this.presenter;
				localSoftListLoader.startPagedLoad(allCategory.id,
						currentCategory.id, weekCategory.id, this);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public final void onError(DownloadTask task) {
		if (DownloadManager.typeOf(task) == TaskType.Soft && this.listAdapter != null) {
			SoftListBean localSoftListBean1;
			Iterator localIterator = this.listAdapter.getItems().iterator();
			do {
				if (!localIterator.hasNext()) {
					return;
				}
				localSoftListBean1 = (SoftListBean) localIterator.next();
			} while (localSoftListBean1.id != task.id);
			// A task that failed while its framework status was Downloading shows as paused, so a
			// tap restarts it through the Pause branch of onClick. Any other status resets the row
			// to not downloaded.
			if (task.status == cn.seltavex.framework.download.DownloadStatus.Downloading) {
				localSoftListBean1.status = DownloadStatus.Pause;
			} else {
				localSoftListBean1.status = DownloadStatus.Undownload;
			}
			SoftNetRefreshTaskSecond refreshTask = new SoftNetRefreshTaskSecond(
					this);
			this.uiHandler.post(refreshTask);
		}
	}

	/**
	 * Stops loadIfIdle from starting loads until enableAutoLoad sets the flag again.
	 */
	@Override
	public final void disableAutoLoad() {
		this.autoLoad = false;
	}

	/**
	 * Uses the same lookup as onStart, but marks the matching soft row Pause.
	 */
	@Override
	public final void onPause(DownloadTask task) {
		if (DownloadManager.typeOf(task) == TaskType.Soft && this.listAdapter != null) {
			SoftListBean localSoftListBean1;
			Iterator localIterator = this.listAdapter.getItems().iterator();
			do {
				if (!localIterator.hasNext()) {
					return;
				}
				localSoftListBean1 = (SoftListBean) localIterator.next();
			} while (localSoftListBean1.id != task.id);

			localSoftListBean1.status = DownloadStatus.Pause;

			RefreshAdapterAltTask refreshTask = new RefreshAdapterAltTask(this);
			this.uiHandler.post(refreshTask);
		}
	}

	@Override
	public final void onCancel(DownloadTask task) {
	}

	@Override
	public final void onClick(View view) {
		if (view == this.allButton) {
			// A tab acts only when it changes the filter. It then sends a CachedScreenRequest with
			// the tab's code and ignores the response, recomputes currentCategory, leaves exactly
			// one tab selected and reloads.
			if (currentFilter != SortType.All) {
				new CachedScreenRequest(getActivity(), 69)
						.fetchAsync(ResultListener.NO_OP);
				currentFilter = SortType.All;
				currentCategory = SortOption.fromSortType(currentFilter);
				this.rankedButton.setSelected(false);
				this.latestButton.setSelected(false);
				this.allButton.setSelected(true);
				loadByCurrentFilter();
			}
		} else if (view == this.latestButton) {
			if (currentFilter != SortType.Latest) {
				new CachedScreenRequest(getActivity(), 70)
						.fetchAsync(ResultListener.NO_OP);
				currentFilter = SortType.Latest;
				currentCategory = SortOption.fromSortType(currentFilter);
				this.rankedButton.setSelected(false);
				this.allButton.setSelected(false);
				this.latestButton.setSelected(true);
				loadByCurrentFilter();
			}
		} else if (view == this.rankedButton) {
			if (currentFilter != SortType.Ranked) {
				new CachedScreenRequest(getActivity(), 71)
						.fetchAsync(ResultListener.NO_OP);
				currentFilter = SortType.Ranked;
				currentCategory = SortOption.fromSortType(currentFilter);
				this.allButton.setSelected(false);
				this.latestButton.setSelected(false);
				this.rankedButton.setSelected(true);
				loadByCurrentFilter();
			}
		} else if (view == this.refreshButton) {
			// The refresh view is the loading frame, so tapping it reruns the current filter's
			// load without changing tabs.
			switch (currentFilter) {
			case Latest:
			case All:
				this.presenter.loadSorted(currentFilter,
						allCategory.id, currentCategory.id, this);
				break;
			case Ranked:
				this.presenter.loadPaged(
						allCategory.id,
						currentCategory.id, weekCategory.id, this);
				break;
			default:
				break;
			}
		} else if (view == this.categoryButton) {
			// Started from the activity rather than the fragment, so the picker's result arrives
			// in the activity's onActivityResult with request code 0.
			SoftListLoader localSoftListLoader = this.presenter;
			Intent intent = new Intent(
					localSoftListLoader.activity,
					ActCategorySoft.class);
			localSoftListLoader.activity.startActivityForResult(intent, 0);
		} else if (view instanceof RelativeLayout) {
			// 如果是item被点击
			FrameworkConfig.getInstance(getActivity());
			// With no ready network, only a notice is shown. The isNetEnable check below only
			// shows a short toast and does not stop the status switch.
			if (!FrameworkConfig.isNetworkReady()) {
				NotificationFactory.getInstance(getActivity()).show(
						R.string.network_not_ready_notice);
			} else {
				if (!FrameworkConfig.getInstance(getActivity()).isNetEnable()) {
					Toast.makeText(getActivity(), "没有网络，无法下载", 0).show();
				}

				// The row view's tag holds its bean. Each branch first sets Operating, so the row
				// shows a busy state until a download callback sets the next status.
				SoftListBean localSoftListBean = (SoftListBean) view.getTag();
				switch (localSoftListBean.status) {
				case Undownload: {
					localSoftListBean.status = DownloadStatus.Operating;
					SoftListLoader presenter = this.presenter;
					// A new task is built and started only when none exists for this id. An
					// existing task is left alone, and the row stays Operating.
					if (!presenter.manager.hasTask(localSoftListBean.id,
							TaskType.Soft)) {
						TipHelper.show(presenter.activity, true, false,
								2130837897);
						DownloadManager manager = presenter.manager;
						HashMap map = SoftApplication.instance2
								.buildRequestParams();
						// resid carries the row's id, while sid is passed separately as the task's
						// last argument.
						map.put("resid", String.valueOf(localSoftListBean.id));
						String url = SizeFormatter.getInstance().buildUrl(
								ApiUrls.softDownloadUrl, map);

						DownloadTask task;
						String pkg = localSoftListBean.pkg;
						// The apk is named after the package when one is known, else after the id
						if (pkg != null
								&& !pkg.trim().equalsIgnoreCase("")
								&& !pkg.trim().equalsIgnoreCase("null")) {
							// For example, pkg "com.example.app" gives apkDir +
							// "com.example.app.apk", and the package itself is passed as the
							// seventh argument.
							String apkFileName = StoragePaths.apkDir + pkg
									+ ".apk";
							task = DownloadTaskFactory.createTask(
									localSoftListBean.id,
									localSoftListBean.name, apkFileName, url,
									localSoftListBean.imgUrl, TaskType.Soft,
									pkg,
									String.valueOf(localSoftListBean.sid));
						} else {
							// For example, id 123 with a null, blank or literal "null" pkg gives
							// apkDir + "123.apk", and the id string takes the package argument's
							// place.
							String apkFileName = StoragePaths.apkDir
									+ localSoftListBean.id + ".apk";
							task = DownloadTaskFactory.createTask(
									localSoftListBean.id,
									localSoftListBean.name, apkFileName, url,
									localSoftListBean.imgUrl, TaskType.Soft,
									String.valueOf(localSoftListBean.id),
									String.valueOf(localSoftListBean.sid));
						}
						manager.saveTask(task);

						localSoftListBean.status = DownloadStatus.Operating;
						presenter.manager.startTask(localSoftListBean.id,
								TaskType.Soft, null);
					}
					// Runs for both new and existing tasks, so the downloading count and the row
					// redraw stay current.
					presenter.countDownloading();
					this.listAdapter.notifyDataSetChanged();
					break;
				}
				case Downloading: {
					localSoftListBean.status = DownloadStatus.Operating;
					this.listAdapter.notifyDataSetChanged();
					SoftListLoader presenter = this.presenter;
					// Pause is requested only when a task exists; either way, the row already
					// shows Operating.
					if (presenter.manager.hasTask(localSoftListBean.id,
							TaskType.Soft)) {
						localSoftListBean.status = DownloadStatus.Operating;
						presenter.manager.pauseTask(localSoftListBean.id,
								TaskType.Soft);
					}
					break;
				}
				case Pause: {
					localSoftListBean.status = DownloadStatus.Operating;
					this.listAdapter.notifyDataSetChanged();
					SoftListLoader presenter = this.presenter;
					if (presenter.manager.hasTask(localSoftListBean.id,
							TaskType.Soft)) {
						localSoftListBean.status = DownloadStatus.Operating;
						presenter.manager.startTask(localSoftListBean.id,
								TaskType.Soft, null);
					}
					break;
				}
				case Complete: {
					SoftListLoader presenter = this.presenter;
					// Installs from the file path recorded on the saved task.
					DownloadTask task = presenter.manager.getTask(
							localSoftListBean.id, TaskType.Soft);
					AppManagerImpl.getInstance(presenter.activity).install(
							task.filePath);
					break;
				}
				case Install: {
					SoftListLoader presenter = this.presenter;
					Intent intent = AppManagerImpl.getInstance(
							presenter.activity).getLaunchIntent(
							localSoftListBean.pkg);
					// A package with no launch intent is ignored.
					if (intent != null) {
						presenter.activity.startActivity(intent);
					}
					break;
				}
				default:
					break;
				}
			}
		}
	}

	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		View localView = paramLayoutInflater.inflate(
				R.layout.fragment_soft_net_list, paramViewGroup, false);

		Button localButton1 = (Button) localView.findViewById(R.id.software_newest_txt);
		localButton1.setText(R.string.newest_tab);

		Button localButton2 = (Button) localView.findViewById(R.id.software_new_txt);
		localButton2.setText(R.string.newest_small_tab);

		Button localButton3 = (Button) localView.findViewById(R.id.buttom_text_newest_frag);
		localButton3.setText(R.string.download_bottom_text_newest);

		// Preselects the tab for the static filter so a recreated view matches it. These three
		// buttons become allButton, latestButton and rankedButton in onViewCreated.
		switch (currentFilter) {
		case All:
			localButton1.setSelected(true);
			break;
		case Latest:
			localButton2.setSelected(true);
			break;
		case Ranked:
			localButton3.setSelected(true);
			break;

		default:
			break;
		}
		return localView;
	}

	/**
	 * Undoes onViewCreated: it stops download callbacks, unregisters both receivers and nulls them
	 * so the next onViewCreated registers fresh ones, and detaches the list adapter.
	 */
	@Override
	public final void onDestroyView() {
		super.onDestroyView();

		this.downloadManager.removeListener(this);
		if (this.downloadReceiver != null) {
			getActivity().unregisterReceiver(this.downloadReceiver);
			this.downloadReceiver = null;
		}

		if (this.packageReceiver != null) {
			getActivity().unregisterReceiver(this.packageReceiver);
			this.packageReceiver = null;
		}

		View localView = getView();
		if (localView != null) {
			ListView localListView = (ListView) localView
					.findViewById(R.id.download_soft_list);
			localListView.setAdapter(null);
		}
	}

	/**
	 * Opens the detail screen with the row's sid rather than its id. While listAdapter is null the
	 * tap is ignored.
	 */
	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int position, long paramLong) {
		if (paramAdapterView instanceof ListView && this.listAdapter != null) {
			SoftListLoader presenter = this.presenter;
			SoftListBean localSoftListBean = this.listAdapter
					.getSoftInfo(position);
			Intent localIntent = new Intent(presenter.activity,
					ActSoftDetail.class);
			localIntent.putExtra("softid", localSoftListBean.sid);
			localIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			presenter.activity.startActivity(localIntent);
			presenter.activity.overridePendingTransition(R.anim.zoom_enter,
					R.anim.my_slide_out_bottom);
		}
	}

	/**
	 * Creates the presenter and the main-looper handler before the first load, since the load
	 * callbacks post to uiHandler.
	 */
	@Override
	public final void onViewCreated(View paramView, Bundle paramBundle) {
		super.onViewCreated(paramView, paramBundle);

		this.presenter = new SoftListLoader(getActivity(), this);
		this.uiHandler = new Handler(getActivity().getMainLooper());
		this.downloadManager = SoftApplication.instance2.getDownloadManager();
		this.allButton = paramView.findViewById(R.id.software_newest_txt);
		this.allButton.setOnClickListener(this);
		this.latestButton = paramView.findViewById(R.id.software_new_txt);
		this.latestButton.setOnClickListener(this);
		this.rankedButton = paramView.findViewById(R.id.buttom_text_newest_frag);
		this.rankedButton.setOnClickListener(this);
		this.refreshButton = paramView.findViewById(R.id.content_loading_frame);
		this.refreshButton.setOnClickListener(this);
		this.categoryButton = paramView.findViewById(R.id.download_sort_button);
		this.categoryButton.setOnClickListener(this);
		switch (currentFilter) {
		case All:
			this.presenter.loadSorted(SortType.All,
					allCategory.id, currentCategory.id, this);
			break;
		case Latest:
			this.presenter.loadSorted(SortType.Latest,
					allCategory.id, currentCategory.id, this);
			break;
		case Ranked:
			this.presenter.loadPaged(allCategory.id,
					currentCategory.id, weekCategory.id, this);
			break;

		default:
			break;
		}

		// Each receiver is registered only when none is held, which pairs with the unregister and
		// null in onDestroyView.
		if (this.downloadReceiver == null) {
			this.downloadReceiver = new DeleteDownloadTaskReceiver(this);
			IntentFilter localIntentFilter = new IntentFilter();
			localIntentFilter
					.addAction("co.jaldera.showshow.ACTION.DELETE_DOWNLOAD_TASK");
			getActivity().registerReceiver(this.downloadReceiver,
					localIntentFilter);
		}
		if (this.packageReceiver == null) {
			this.packageReceiver = new PackageChangeReceiver(this);
			IntentFilter localIntentFilter2 = new IntentFilter();
			localIntentFilter2
					.addAction("android.intent.action.PACKAGE_ADDED");
			localIntentFilter2
					.addAction("android.intent.action.PACKAGE_REPLACED");
			// Package broadcasts carry a package: data URI, so without this scheme the filter
			// would match none of them.
			localIntentFilter2.addDataScheme("package");
			getActivity().registerReceiver(this.packageReceiver,
					localIntentFilter2);
		}
	}

}
