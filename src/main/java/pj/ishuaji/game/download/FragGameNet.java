/*
 * Shows the network game list under three sort tabs (All, Latest, Ranked) and loads it through
 * GameListPresenter, using static filters that the category screen also writes. Load callbacks
 * turn into loading, list, error or empty view states, posted through a main-looper handler. As a
 * DownloadObserver, it finds the game row matching each download event, updates its DownloadState
 * and posts an adapter redraw. Taps on row buttons download, pause, resume, verify and install, or
 * launch a game depending on that state. Broadcast receivers are registered in onViewCreated and
 * unregistered in onDestroyView.
 */
package pj.ishuaji.game.download;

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
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.install.AppManagerImpl;
import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.Md5Util;
import cn.seltavex.framework.util.NotificationFactory;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.detail.ActGameDetail;
import pj.ishuaji.request.CachedScreenRequest;

/**
 * 游戏列表界面的Fragment
 */
public final class FragGameNet extends Fragment implements AdapterView.OnItemClickListener,
		View.OnClickListener, DownloadObserver, PositionListener, LoadCallback {

	/**
	 * Set true by refreshHeader and false when the observer's onFinish fires.
	 */
	boolean active = true;
	private View refreshButton;
	private View categoryButton;
	GameListPresenter loader;
	GameListAdapter gameAdapter;
	DownloadManager downloadManager;
	private View allButton;
	private View latestButton;
	private View rankedButton;

	/**
	 * These are static, so the chosen tab and filters outlive this fragment instance; the category
	 * screen's listener writes categoryFilter directly.
	 */
	public static RankType currentSort;
	/**
	 * currentSort is assigned inline, so the two start consistent: sortFilter begins as
	 * forSort(All), id 2.
	 */
	public static GameCategory sortFilter = GameCategory.forSort(currentSort = RankType.All);
	public static GameCategory categoryFilter = GameCategory.allFilter();
	public static GameCategory weekFilter = GameCategory.weekFilter();

	private BroadcastReceiver taskReceiver;
	private BroadcastReceiver packageReceiver;

	/**
	 * Callbacks hand their view work to this main-looper handler instead of touching views
	 * directly.
	 */
	Handler mainHandler;
	boolean refreshing = false;

	/**
	 * Visibility setter that ignores views absent from the layout.
	 */
	static void setViewVisibility(View view, int visibility) {
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

	final void refreshCounts() {
		this.refreshing = false;
	}

	final void refreshHeader() {
		this.active = true;
	}

	/**
	 * Forwards to the host activity, which must implement PositionListener or the cast throws
	 * ClassCastException.
	 */
	@Override
	public final void onCountChanged(int size) {
		((PositionListener) getActivity()).onCountChanged(size);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(2130903208, container, false);
		View sortBar = view.findViewById(2131166328);
		Button allButton = (Button) sortBar.findViewById(2131166213);
		allButton.setText(2131231511);
		// Tab highlight comes from the static currentSort, so a recreated view shows the last
		// chosen tab as selected.
		if (this.currentSort == RankType.All) {
			allButton.setSelected(true);
		}
		Button latestButton = (Button) sortBar.findViewById(2131166215);
		latestButton.setText(2131231512);
		if (this.currentSort == RankType.Latest) {
			latestButton.setSelected(true);
		}
		Button rankedButton = (Button) sortBar.findViewById(2131166063);
		rankedButton.setText(2131231513);
		if (this.currentSort == RankType.Ranked) {
			rankedButton.setSelected(true);
		}
		return view;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.mainHandler = new Handler(getActivity().getMainLooper());
		this.downloadManager = SoftApplication.instance2.getDownloadManager();
		this.loader = new GameListPresenter(getActivity(), this);
		this.allButton = view.findViewById(2131166213);
		this.allButton.setOnClickListener(this);
		this.latestButton = view.findViewById(2131166215);
		this.latestButton.setOnClickListener(this);
		this.rankedButton = view.findViewById(2131166063);
		this.rankedButton.setOnClickListener(this);
		this.refreshButton = view.findViewById(2131165395);
		this.refreshButton.setOnClickListener(this);
		this.categoryButton = view.findViewById(2131166006);
		this.categoryButton.setOnClickListener(this);
		// Skips the first load when the fragment is already being removed or is detached.
		if (!isRemoving() && !isDetached()) {
			reload();
		}

		// The null checks keep receivers from being registered twice; onDestroyView unregisters
		// them and nulls the fields so the next onViewCreated registers them again.
		if (this.taskReceiver == null) {
			this.taskReceiver = new DeleteTaskReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("co.jaldera.showshow.ACTION.DELETE_DOWNLOAD_TASK");
			getActivity().registerReceiver(this.taskReceiver, filter);
		}
		if (this.packageReceiver == null) {
			this.packageReceiver = new InstallReceiver(this);
			IntentFilter packageFilter = new IntentFilter();
			packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
			packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
			packageFilter.addDataScheme("package");
			getActivity().registerReceiver(this.packageReceiver, packageFilter);
		}
	}

	@Override
	public final void reload() {
		if (DownloadUtil.isFragmentAlive(this)) {
			// All and Latest go through startSortedLoad with the rank plus the sort and category
			// ids. Ranked uses startLoad with the week filter id in place of the rank. Any other
			// RankType loads nothing.
			switch (this.currentSort) {
			case All:
				this.loader.startSortedLoad(RankType.All,
						this.sortFilter.id, this.categoryFilter.id, this);
				break;
			case Latest:
				this.loader.startSortedLoad(RankType.Latest,
						this.sortFilter.id, this.categoryFilter.id, this);
				break;
			case Ranked:
				this.loader.startLoad(this.sortFilter.id,
						this.categoryFilter.id, this.weekFilter.id, this);
				break;
			default:
			}
		}
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Teardown mirrors onViewCreated: stop download events, drop both receivers, and detach
		// the list adapter from the ListView.
		this.downloadManager.removeListener(this);
		if (this.taskReceiver != null) {
			getActivity().unregisterReceiver(this.taskReceiver);
			this.taskReceiver = null;
		}
		if (this.packageReceiver != null) {
			getActivity().unregisterReceiver(this.packageReceiver);
			this.packageReceiver = null;
		}
		View view = getView();
		if (view != null) {
			((ListView)view.findViewById(2131166003)).setAdapter(null);
		}
	}

	public final void refreshGames() {
		if (DownloadUtil.isFragmentAlive(this)) {
			// The load is dispatched later on the main thread via LoadDispatcher, and skipped once
			// the fragment is no longer alive.
			mainHandler.post(new LoadDispatcher(this));
		}
	}

	@Override
	public final void onLoadSuccess(RankType rank, List result) {
		// Results for a sort other than the current one are dropped. If the user switches from All
		// to Latest before All's load returns, the All list is never shown.
		if (rank == this.currentSort) {
			if (DownloadUtil.isFragmentAlive(this)) {
				View view = getView();
				if (view != null) {
					View contentView = view.findViewById(2131165392);
					View loadingView = view.findViewById(2131165394);
					ListView listView = (ListView) view.findViewById(2131166003);
					View retryButton = view.findViewById(2131165395);
					View errorView = view.findViewById(2131166330);
					// Views are looked up now and handed to a runnable, so the switch from loading
					// to list happens on the main looper.
					mainHandler.post(new ListLoadUpdater(this, result, listView, retryButton,
							loadingView, errorView, contentView));
				}
			}
		}
	}

	@Override
	public final void onError() {
		if (DownloadUtil.isFragmentAlive(this)) {
			View view = getView();
			if (view != null) {
				View contentView = view.findViewById(2131165392);
				View loadingView = view.findViewById(2131165394);
				View retryButton = view.findViewById(2131165395);
				View errorView = view.findViewById(2131166330);
				mainHandler.post(new ErrorStateSwitch(this, loadingView, 
						contentView, errorView, retryButton));
			}
		}
	}

	@Override
	public final void onEmpty() {
		if (DownloadUtil.isFragmentAlive(this)) {
			// After a toast, an empty result under any non-default filter resets all three filters
			// and reloads; for example, a categoryFilter with id 7 becomes allFilter's -1. If
			// every filter already matches the defaults for the current sort, it returns, so an
			// empty default list does not reload forever.
			mainHandler.post(new ShowToastTask(this));
			GameCategory defaultCategory = GameCategory.allFilter();
			GameCategory defaultSort = GameCategory.forSort(this.currentSort);
			GameCategory defaultWeek = GameCategory.weekFilter();
			if (sameId(this.categoryFilter.id, defaultCategory.id)
					&& sameId(this.sortFilter.id, defaultSort.id)
					&& sameId(this.weekFilter.id, defaultWeek.id)) {
				return;
			}
			this.categoryFilter = defaultCategory;
			this.sortFilter = defaultSort;
			this.weekFilter = defaultWeek;
			reload();
		}
	}

	/**
	 * Null-aware equality; the int ids are autoboxed to Integer, so this compares their values.
	 */
	private static boolean sameId(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public final void onLoadMore() {
		if (DownloadUtil.isFragmentAlive(this)) {
			View view = getView();
			if (view != null) {
				View loadingView = view.findViewById(2131165394);
				View errorView = view.findViewById(2131166330);
				View retryButton = view.findViewById(2131165395);
				mainHandler.post(new EmptyStateSwitch(this, retryButton, loadingView, 
						errorView));
			}
		}
	}

	@Override
	public final void onPrepare() {
		if (DownloadUtil.isFragmentAlive(this)) {
			View view = getView();
			if (view != null) {
				View contentView = view.findViewById(2131165392);
				View loadingView = view.findViewById(2131165394);
				View listView = view.findViewById(2131166003);
				View retryButton = view.findViewById(2131165395);
				View emptyView = view.findViewById(2131166332);
				// The adapter is dropped before the new load; the download callbacks check for
				// null, so they leave rows alone until a new adapter exists.
				this.gameAdapter = null;
				mainHandler.post(new NetViewsUpdater(this, emptyView, retryButton, 
						contentView, listView, loadingView));
			}
		}
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
		// Only list rows open the detail screen, keyed by the game's id under "gameid"; the
		// presenter's activity starts it with a custom transition.
		if (adapterView instanceof ListView) {
			GameListPresenter presenter = this.loader;
			GameItem game = this.gameAdapter.getGameAt(position);
			Intent intent = new Intent(presenter.activity, ActGameDetail.class);
			intent.putExtra("gameid", game.id);
			presenter.activity.startActivity(intent);
			presenter.activity.overridePendingTransition(2130968610, 2130968611);
		}
	}

	@Override
	public final void onClick(View v) {
		if (v == this.allButton) {
			// A tab acts only when it isn't already current. It logs a screen request, switches
			// the static sort, resets sortFilter to that sort's default and the category to all,
			// moves the highlight, then reloads; tapping the active tab does nothing.
			if (this.currentSort != RankType.All) {
				new CachedScreenRequest(getActivity(), 66).fetchAsync(ResultListener.NO_OP);
				this.currentSort = RankType.All;
				this.sortFilter = GameCategory.forSort(this.currentSort);
				this.categoryFilter = GameCategory.allFilter();
				this.rankedButton.setSelected(false);
				this.latestButton.setSelected(false);
				this.allButton.setSelected(true);
				reload();
			}
		} else if (v == this.latestButton) {
			if (this.currentSort != RankType.Latest) {
				new CachedScreenRequest(getActivity(), 67).fetchAsync(ResultListener.NO_OP);
				this.currentSort = RankType.Latest;
				this.sortFilter = GameCategory.forSort(this.currentSort);
				this.categoryFilter = GameCategory.allFilter();
				this.rankedButton.setSelected(false);
				this.allButton.setSelected(false);
				this.latestButton.setSelected(true);
				reload();
			}
		} else if (v == this.rankedButton) {
			if (this.currentSort != RankType.Ranked) {
				new CachedScreenRequest(getActivity(), 68).fetchAsync(ResultListener.NO_OP);
				this.currentSort = RankType.Ranked;
				this.sortFilter = GameCategory.forSort(this.currentSort);
				this.categoryFilter = GameCategory.allFilter();
				this.allButton.setSelected(false);
				this.latestButton.setSelected(false);
				this.rankedButton.setSelected(true);
				reload();
			}
		} else if (v == this.refreshButton) {
			// Retry re-runs the same load as reload, but without the fragment-alive check.
			switch (this.currentSort) {
			case All:
			case Latest:
				this.loader.startSortedLoad(this.currentSort,
						this.sortFilter.id, this.categoryFilter.id, this);
				break;
			case Ranked:
				this.loader.startLoad(this.sortFilter.id,
						this.categoryFilter.id, this.weekFilter.id, this);
				break;
			default:
			}
		} else if (v == this.categoryButton) {
			new CachedScreenRequest(getActivity(), 63).fetchAsync(ResultListener.NO_OP);
			Intent intent = new Intent();
			intent.setClass(getActivity(), ActCategoryGame.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			// Started from the activity, so the result for request code 0 reaches the activity's
			// onActivityResult.
			getActivity().startActivityForResult(intent, 0);
		} else if (v instanceof RelativeLayout && v.getTag() != null) {
			FrameworkConfig.getInstance(getActivity());
			if (!FrameworkConfig.canDownload()) {
				NotificationFactory.getInstance(getActivity()).showToast(2131231523);
			} else {
				// Without a network, only a toast is shown; the state switch below still runs.
				if (!FrameworkConfig.getInstance(getActivity()).isNetworkAvailable()) {
					Toast.makeText(getActivity(), "没有网络，无法下载", 0).show();
				}
				GameItem game = (GameItem) v.getTag();
				// Operating marks a row busy while a command is in flight; tapping an Operating
				// row reaches default and does nothing.
				switch (game.state) {
				case Undownload:
					game.state = DownloadState.Operating;
					this.loader.downloadGame(game);
					this.gameAdapter.notifyDataSetChanged();
					break;
				case Downloading:
					game.state = DownloadState.Operating;
					this.gameAdapter.notifyDataSetChanged();
					GameListPresenter loader = this.loader;
					// Pause is requested only when the manager already has a task for this game
					// id.
					if (loader.downloadManager.hasTask(game.id, TaskType.Game)) {
						loader.downloadManager.pauseTask(game.id, TaskType.Game);
					}
					break;
				case Pause:
					game.state = DownloadState.Operating;
					this.gameAdapter.notifyDataSetChanged();
					loader = this.loader;
					// Like the Downloading case, this acts only if the task exists; resuming passes
					// the md5.
					if (loader.downloadManager.hasTask(game.id, TaskType.Game)) {
						loader.downloadManager.startTask(game.id, TaskType.Game, game.md5);
					}
					break;
				case Complete:
					// A completed download installs only if the APK exists and its MD5 matches the
					// game's, compared case-insensitively.
					boolean fileReady = false;
					GameListPresenter loader1 = this.loader;
					DownloadTask task = loader1.downloadManager.getTask(game.id, TaskType.Game);
					DownloadTask gameTask = loader1.downloadManager.getTask(game.id, TaskType.Game);
					File apkFile = new File(gameTask.filePath);
					if (apkFile.exists()) {
						if (Md5Util.fileMd5(apkFile).equalsIgnoreCase(game.md5)) {
							fileReady = true;
						}
					}
					if (fileReady) {
						AppManagerImpl.getInstance(loader1.activity).install(task.filePath);
					} else {
						// A missing or mismatched file has its task deleted. Only in that case do
						// the toast, the Operating state and the TaskStarter run 400 ms later
						// follow.
						loader1.downloadManager.deleteTaskAndNotify(task.id, DownloadManager.typeOf(task));
					}
						
					if (!fileReady) {
						NotificationFactory.getInstance(getActivity()).showToast(2131231526);
						game.state = DownloadState.Operating;
						this.gameAdapter.notifyDataSetChanged();
						this.mainHandler.postDelayed(new TaskStarter(this, game), 400);
					}
					break;
				case Install:
					loader1 = this.loader;
					Intent intent = AppManagerImpl.getInstance(loader1.activity).getLaunchIntent(game.packageName);
					// Launches only when the package has a launch intent; Install then falls
					// through to the empty default.
					if (intent != null) {
						loader1.activity.startActivity(intent);
					}
				default:
				}
			}
		}
	}

	@Override
	public final void onStart(DownloadTask task) {
		// Only game tasks matter. The first row whose id matches becomes Downloading and a redraw
		// is posted; a task with no row in the current list is ignored.
		if (DownloadManager.typeOf(task) == TaskType.Game && gameAdapter != null) {
			GameItem gameItem2;
			Iterator listitem = gameAdapter.getItems().iterator();
			while (listitem.hasNext()) {
				gameItem2 = (GameItem) listitem.next();
				if (gameItem2.id == task.id) {
					gameItem2.state = DownloadState.Downloading;
					this.mainHandler.post(new AdapterRefresherC(this));
					return;
				}
			}
		}
	}

	@Override
	public final void onProgress(DownloadTask task) {
		if (DownloadManager.typeOf(task) == TaskType.Game) {
			// Progress changes no row state; it only posts a redraw.
			this.mainHandler.post(new RefreshAdapterOnProgress(this));
		}
	}

	@Override
	public final void onPause(DownloadTask task) {
		if (DownloadManager.typeOf(task) == TaskType.Game && gameAdapter != null) {
			GameItem gameItem2;
			Iterator listitem = gameAdapter.getItems().iterator();
			while (listitem.hasNext()) {
				gameItem2 = (GameItem) listitem.next();
				if (gameItem2.id == task.id) {
					gameItem2.state = DownloadState.Pause;
					this.mainHandler.post(new AdapterRefresher(this));
					return;
				}
			}
		}
	}

	@Override
	public final void onComplete(DownloadTask task) {
		// Counts are updated for every completed task, before the game-type check.
		this.loader.updatePendingCount();
		this.loader.updateCompletedCount(TaskType.Game);
		if (DownloadManager.typeOf(task) == TaskType.Game && gameAdapter != null) {
			GameItem gameItem2;
			Iterator listitem = gameAdapter.getItems().iterator();
			while (listitem.hasNext()) {
				gameItem2 = (GameItem) listitem.next();
				if (gameItem2.id == task.id) {
					gameItem2.state = DownloadState.Complete;
					this.mainHandler.post(new RefreshAdapterOnComplete(this));
					return;
				}
			}
		}
	}

	@Override
	public final void onError(DownloadTask task) {
		if (DownloadManager.typeOf(task) == TaskType.Game && gameAdapter != null) {
			GameItem gameItem2;
			Iterator listitem = gameAdapter.getItems().iterator();
			while (listitem.hasNext()) {
				gameItem2 = (GameItem) listitem.next();
				if (gameItem2.id == task.id) {
					// A task that failed while Downloading becomes Pause, which a tap resumes
					// through startTask; any other status resets the row to Undownload.
					if (task.status == DownloadStatus.Downloading) {
						gameItem2.state = DownloadState.Pause;
					} else {
						gameItem2.state = DownloadState.Undownload;
					}
					this.mainHandler.post(new AdapterRefresherB(this));
					return;
				}
			}
		}
	}

	@Override
	public final void onCancel(DownloadTask task) {
	}

	@Override
	public final void onFinish() {
		this.active = false;
	}

	/**
	 * Forwards to the host activity, which must implement PositionListener.
	 */
	@Override
	public final void onPositionChanged(int position) {
		((PositionListener) getActivity()).onPositionChanged(position);
	}
}
