/*
 * Lists the .apk files found on external storage and lets the user delete them. initView starts a
 * FileScanTask on a new thread. The scan calls back into this fragment: filter turns each matched
 * File into a PkgInfo, and onFileMatched, onScanStart and onScanFinished post runnables that
 * change the views, so view work is not done on the scan thread. The runnables share this
 * fragment's package-private views, adapter and installedCount. The loader field lets the back key
 * or release cancel the scan.
 */
package co.jaldera.gamecenter.view.pkgmanage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.utils.filescan.ExternalScanRunnable;
import co.jaldera.gamecenter.utils.filescan.FileScanTask;
import co.jaldera.gamecenter.utils.filescan.ScanFilterListener;
import co.jaldera.gamecenter.view.common.BaseFragment;

import java.io.File;

public final class PkgManageFragment extends BaseFragment implements PkgListener
{
	// 相关控件
	ProgressBar progressBar;
	/**
	 * Shows the scanning hint and, after the scan, the package count and total size.
	 */
	TextView emptyText;
	View loadedGroup;
	View noDownloadView;
	ExpandableListView listView;

	// 适配器
	PkgListAdapter adapter;

	// 异步扫描器
	private volatile Cancelable loader;

	// 扫描到的安装包数量
	int installedCount;

	public PkgManageFragment()
	{
		super();
		this.loader = null;
		this.installedCount = 0;
	}

	@Override
	public final void onScanStart()
	{
		this.post(new ScanProgressRunnable(this));
	}
	@Override
	public final void onScanCancelled()
	{
		// A cancelled scan takes the same path as a finished one, so the summary or the empty view
		// is still shown.
		onScanFinished();
	}
	@Override
	public final void onScanFinished()
	{
		// Clearing this here means a later back press leaves the page instead of trying to cancel
		// a scan that has ended.
		this.loader = null;
		this.post(new RefreshStateRunnable(this));
	}
	@Override
	public final void onFileMatched(Object obj)
	{
		PkgInfo pkg = (PkgInfo) obj;
		this.post(new AddPkgRunnable(this, pkg));
	}
	@Override
	public final Object filter(Object obj)
	{
		File file = (File) obj;
		// Parses the file at its absolute path with the package manager. The result is what the
		// scan hands to onFileMatched.
		return PkgInfo.parse(this.getActivity().getPackageManager(), file.getAbsolutePath());
	}
	@Override
	public final void showNoDownload()
	{
		this.post(new ShowNoDownloadRunnable(this));
	}
	@Override
	protected final PageType getPageType()
	{
		return PageType.PkgManage;
	}
	@Override
	protected final TaskQueue getPresenter()
	{
		return null;
	}
	@Override
	public final void onResume()
	{
		super.onResume();
		// Refreshes the installed and not-installed labels, which may have changed while the page
		// was hidden.
		if (this.adapter != null)
			this.adapter.notifyDataSetChanged();
	}
	@Override
	public final void onKeyEventUnhandled(int keyCode, KeyEvent event)
	{
		super.onKeyEventUnhandled(keyCode, event);
		// While a scan is running, back cancels the scan and stays on the page. Otherwise it calls
		// onToggle(true).
		if (keyCode == KeyEvent.KEYCODE_BACK)
			if (this.loader != null)
			{
				this.loader.cancel();
				this.loader = null;
				return;
			}
			else this.onToggle(true);
	}
	@Override
	public final void release()
	{
		super.release();
		if (this.loader != null)
		{
			this.loader.cancel();
			this.loader = null;
		}
		if (this.adapter != null)
		{
			// Clearing the listener first stops a pending delete from calling back into this
			// released fragment.
			this.adapter.clearListener();
			this.adapter = null;
		}
		if (listView != null)
		{
			listView.setOnGroupClickListener(null);
			// adapter was just set to null, so this detaches the list from the old adapter.
			listView.setAdapter(this.adapter);// to release
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(ResourceLayouts.gc_frag_pkgmanage, container, false);
	}
	@Override
	public final void injectViews(View root, Bundle savedInstanceState)
	{
		super.injectViews(root, savedInstanceState);
		loadedGroup = root.findViewById(ResourceIds.group_loaded);
		noDownloadView = root.findViewById(ResourceIds.widget_no_download);
		((TextView) noDownloadView.findViewById(ResourceIds.txt_state)).setText("没有安装包，快去下载吧");
		listView = (ExpandableListView) loadedGroup.findViewById(ResourceIds.lv_common);
		listView.setOnGroupClickListener(new GroupClickListener(this));// 只允许一个一个打开
		emptyText = (TextView) loadedGroup.findViewById(ResourceIds.txt_state);
		progressBar = (ProgressBar) loadedGroup.findViewById(ResourceIds.pb_state);// 进度条
	}
	@Override
	protected final void initView(View root, Bundle savedInstanceState)
	{
		super.initView(root, savedInstanceState);
		// 开启异步扫描
		ScanFilterListener filterListener = new ScanFilterListener(this, this);
		// The pattern matches any path that ends in ".apk". The match is case-sensitive, so a name
		// ending in ".APK" is not picked up.
		FileScanTask scanTask = new FileScanTask(filterListener, "[\\w\\W]*(\\.apk)$");
		this.loader = scanTask;
		// The scan runs on its own thread. The callbacks above post back to the UI instead of
		// touching views directly.
		new Thread(new ExternalScanRunnable(scanTask)).start();
	}
}
