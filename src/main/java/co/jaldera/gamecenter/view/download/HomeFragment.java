/*
 * Runs the home page. It builds the view tree, adds the grid and gallery children, and starts a
 * HomePresenter that loads the featured app and the download count. It also drives the featured
 * app's download button. Presenter results arrive through the ItemCallback and HomeCallback
 * methods, and each one posts a Runnable task that changes views. SetAppItemTask fills the AppItem
 * and download widgets held in package fields, and onClick and onResume read them. The static
 * firstLoad flag lets the first-visit setup and the HomeLoadTask thread run only in the first
 * initView after the class loads.
 */
package co.jaldera.gamecenter.view.download;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.framework.utils.common.DeviceState;
import co.jaldera.framework.utils.common.ToastUtils;
import co.jaldera.framework.view.widget.LDScrollView;
import co.jaldera.gamecenter.AppConfig;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.callback.DetailCallbacks;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.utils.DownloadTaskFactory;
import co.jaldera.gamecenter.utils.FileType;
import co.jaldera.gamecenter.utils.FragmentNavigator;
import co.jaldera.gamecenter.utils.StartupHelper;
import co.jaldera.gamecenter.utils.config.ConfigPrefs;
import co.jaldera.gamecenter.view.common.LoadTrackingFragment;
import co.jaldera.gamecenter.view.common.gallery.GalleryFragment;
import co.jaldera.gamecenter.view.common.grid.GridFragment;
import co.jaldera.gamecenter.view.crack.CrackFragment;
import co.jaldera.gamecenter.view.mustplay.MustPlayFragment;
import co.jaldera.gamecenter.view.newest.NewestFragment;

public final class HomeFragment extends LoadTrackingFragment implements
		View.OnClickListener, DetailCallbacks, ItemCallback, HomeCallback {

	/**
	 * Static, so it outlives fragment instances; cleared once the first initView has started the
	 * one-time work.
	 */
	public static boolean firstLoad = true;
	/**
	 * progressBar, sizeDownloadText and speedText stay null until SetAppItemTask looks them up.
	 */
	ProgressBar progressBar;
	TextView sizeDownloadText;
	TextView speedText;
	LDScrollView homeItem;
	View loadingView;
	View noNetView;
	private View crackView;
	private View downloadView;
	private View descView;
	TextView newGameText;
	/**
	 * Set by SetAppItemTask; the download button, the day item click, onResume and isApkInstalled
	 * all read this item.
	 */
	AppItem appItem;
	View dayItem;
	private View mustPlayView;
	private View newGameView;
	DownloadManager downloadManager;
	/**
	 * Found and given this fragment as listener in SetAppItemTask, so it is null until the first
	 * app item arrives; onResume checks for that.
	 */
	Button downloadButton;
	private HomePresenter presenter;

	/**
	 * Integer percent with truncation. For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
	 * Multiplying first keeps precision, and the long product holds large sizes.
	 */
	static int getPercent(long current, long total) {
		return (int) ((100 * current) / total);
	}

	/**
	 * Looks up the current item's package through AppUtils, so appItem must already be set.
	 */
	final boolean isApkInstalled() {
		return AppUtils.isInstalled(getActivity(), this.appItem.packageName);
	}

	@Override
	protected final TaskQueue getPresenter() {
		return presenter;
	}

	/**
	 * The download row and description row share one spot; this method and showDescView each show
	 * one and hide the other.
	 */
	final void showProgressView() {
		this.descView.setVisibility(View.GONE);
		this.downloadView.setVisibility(View.VISIBLE);
	}

	final void showDescView() {
		this.descView.setVisibility(View.VISIBLE);
		this.downloadView.setVisibility(View.GONE);
	}

	@Override
	protected final void initView(View paramView, Bundle paramBundle) {
		super.initView(paramView, paramBundle);
		this.homeItem = ((LDScrollView) paramView
				.findViewById(ResourceIds.homeitem));
		this.loadingView = paramView
				.findViewById(ResourceIds.widget_loading);
		this.noNetView = paramView
				.findViewById(ResourceIds.layout_no_net);
		noNetView.setOnClickListener(this);
		this.dayItem = this.homeItem .findViewById(ResourceIds.day_item);
		this.dayItem.setOnClickListener(this);

		this.mustPlayView = this.homeItem
				.findViewById(ResourceIds.must_play);
		this.mustPlayView.setOnClickListener(this);
		this.newGameView = this.homeItem.findViewById(ResourceIds.new_game);
		this.newGameView.setOnClickListener(this);
		this.crackView = this.homeItem.findViewById(ResourceIds.crack);
		this.crackView.setOnClickListener(this);
		this.downloadView = this.homeItem .findViewById(ResourceIds.download_view);
		this.descView = this.homeItem.findViewById(ResourceIds.desc_view);
		this.newGameText = ((TextView) this.homeItem.findViewById(ResourceIds.txt_newgame));
		// Starts in the loading state, with content hidden until showEmpty posts ShowContentTask.
		this.homeItem.setVisibility(View.GONE);
		this.loadingView.setVisibility(View.VISIBLE);
		this.noNetView.setVisibility(View.GONE);
		// Children are added only on a fresh start. After a restore, the child fragment manager
		// recreates them itself, so adding them again would duplicate them.
		if (paramBundle == null) {
			FragmentTransaction localFragmentTransaction = this
					.getChildFragmentManager().beginTransaction();
			localFragmentTransaction.add(ResourceIds.frag_gridview,
					GridFragment.newInstance(PageType.Home));
			localFragmentTransaction.add(ResourceIds.frag_gallery,
					new GalleryFragment());
			localFragmentTransaction.commit();
		}
		// The first-visit helper runs only when the stored first-visit flag is set and AppConfig
		// has not disabled it, and the flag is then saved as done. HomeLoadTask runs on a new
		// plain thread.
		if (firstLoad) {
			ConfigPrefs localConfigPrefs = ConfigPrefs.getInstance();
			if ((localConfigPrefs.isFirstVisit()) && (!AppConfig.firstVisitDisabled)) {
				StartupHelper
						.onFirstVisit(this.getActivity(), true, true, 0);
				localConfigPrefs.markFirstVisitDone();
			}
			new Thread(new HomeLoadTask(this)).start();
			firstLoad = false;
		}
		// downloadManager has to be set before the load results reach SetAppItemTask, which reads
		// it.
		this.downloadManager = DownloadManager.getInstance(this
				.getActivity());
		// This fragment serves as owner, ItemCallback and HomeCallback, and both loads are queued
		// right away.
		this.presenter = new HomePresenter(this, this, this);
		this.presenter.loadAppInfo();
		this.presenter.loadDownloadCount();
	}

	@Override
	public final void onData(Object paramObject) {
		// The cast expects the AppItem that AppInfoCallback sends.
		AppItem localAppItem = (AppItem) paramObject;
		post(new SetAppItemTask(this, localAppItem));
	}

	@Override
	public final Object getData() {
		return this.appItem;
	}

	@Override
	public final void updateBadge(int paramInt) {
		post(new UpdateBadgeRunnable(this, paramInt));
	}

	@Override
	public final void onError(String paramString) {
		post(new ShowNoNetTask(this));
	}

	@Override
	public final void refresh() {
		post(new RefreshStateRunnable(this));
	}

	@Override
	protected final PageType getPageType() {
		return PageType.Home;
	}

	@Override
	protected final int getExpectedChildCount() {
		return 3;
	}

	@Override
	public final void onRetry() {
		post(new ShowEmptyTask(this));
	}

	@Override
	public final void onDismiss() {
		post(new ShowLoadingTask(this));
	}

	@Override
	public final void showEmpty() {
		post(new ShowContentTask(this));
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The package may have been installed while the page was away, so the button switches to
		// the open label. The null checks cover the case where no item has arrived yet.
		if ((this.appItem != null) && (this.downloadButton != null)
				&& (isApkInstalled())) {
			this.downloadButton.setText("打开");
			this.downloadButton
					.setBackgroundResource(R.drawable.gc_selector_btn_green);
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onClick(View paramView) {
		// Dispatches by identity against the views wired in initView and SetAppItemTask. Each
		// category view opens its page through onChanged.
		if (paramView == this.mustPlayView) {
			onChanged(new MustPlayFragment(), true);
		} else if (paramView == this.newGameView) {

			onChanged(new NewestFragment(), true);

			// The new-game hint is hidden once that page has been opened.
			this.newGameText.setVisibility(View.GONE);
		} else if (paramView == this.crackView) {

			onChanged(new CrackFragment(), true);
		} else if (paramView == this.noNetView) {
			// A click on the no-net view retries only the app-info load and resets the base
			// class's load state; the download count is not reloaded.
			this.presenter.loadAppInfo();
			resetLoadState();
		} else if (paramView == this.dayItem) {
			FragmentNavigator.openAppDetail(this, this.appItem.appId,
					this.appItem.appName);
		} else if (paramView == this.downloadButton) {
			// The action follows the saved DownloadInfo: Complete launches or installs,
			// Downloading pauses, Pause, Waiting and Unknown start, and Installing does nothing.
			DownloadInfo localDownloadInfo = this.downloadManager
					.getDownloadInfo(this.appItem.appId);
			if (localDownloadInfo != null) {
				if (localDownloadInfo.getState() == DownloadState.Complete) {
					// When Complete and installed, the app is launched; otherwise the APK at
					// packageKey is installed.
					if (isApkInstalled())
						AppUtils.launch(getActivity(),
								this.appItem.packageName);
					else
						AppUtils.install(getActivity(),
								this.appItem.packageKey);
				} else if (localDownloadInfo.getState() == DownloadState.Downloading) {
					this.downloadManager.pauseDownload(localDownloadInfo);
				} else if (localDownloadInfo.getState() == DownloadState.Pause) {
					this.downloadManager.startDownload(localDownloadInfo);
				} else if (localDownloadInfo.getState() == DownloadState.Waiting) {
					this.downloadManager.startDownload(localDownloadInfo);
				} else if (localDownloadInfo.getState() == DownloadState.Unknown) {
					this.downloadManager.startDownload(localDownloadInfo);
				} else if (localDownloadInfo.getState() == DownloadState.Installing) {
				}
			} else {
				DeviceState.getInstance(getActivity());
				// With no record yet, a device with storage builds a new APK download from the
				// item, registers it and starts it. Without storage, only a toast asks the user to
				// check the SD card.
				if (DeviceState.hasSdCard()) {
					DownloadInfo localDownloadInfo1 = DownloadTaskFactory
							.create(this.appItem.appId,
									this.appItem.appName,
									this.appItem.apkPath, FileType.Apk,
									this.appItem.packageKey,
									this.appItem.iconUrl,
									this.appItem.packageName);
					this.downloadManager.addDownload(localDownloadInfo1);
					this.downloadManager.startDownload(localDownloadInfo1);
				} else {
					ToastUtils
							.show(getActivity(), "请检查是否插入sd卡");
				}
			}
		}
	}

	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		return paramLayoutInflater.inflate(ResourceLayouts.gc_frag_home, paramViewGroup,
				false);
	}

	@Override
	protected final int getScrollViewId() {
		return ResourceIds.homeitem;
	}

	static int percent(long paramLong1, long paramLong2) {
		// Same arithmetic as getPercent. SetAppItemTask calls it only when the total is non-zero,
		// since a zero total throws ArithmeticException.
		return (int) (paramLong1 * 100L / paramLong2);
	}
}
