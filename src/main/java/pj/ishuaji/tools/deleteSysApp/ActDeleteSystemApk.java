/*
 * Lists apps for selection and sends the selected ones on to a confirm dialog. Loading goes
 * through SystemAppManager: reloadList shows its loading dialog and runs ScanSystemFilesTask on a
 * new thread, and results return through SystemAppListener, which posts ShowAppListRunnable or
 * HideLoadingRunnable to the UI thread. Item taps flip each entry's selected flag and keep
 * selectedCount in step. The backup button copies flagged entries into the manager's selectedApps
 * and opens a ResultDialog wired to the manager's handler. The restore button opens
 * ActRestoreSystemApk only when root is granted, and a set RestoreState.restoreDone flag triggers
 * a reload on restart.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.download2.ResultListener;
import framework.install.AppEntry;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.request.CachedScreenRequest;

public class ActDeleteSystemApk extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, SystemAppListener
{
	ListView listView;
	AppListAdapter adapter;

	private View deleteButton;
	private View reloadButton;
	private View backupButton;
	private View restoreButton;

	SystemAppManager presenter;
	private SoftApplication application;

	/**
	 * selectedCount tracks flagged entries and totalCount the list size; onListLoaded resets both
	 * and updateCountText shows them.
	 */
	private int selectedCount = 0;
	private int totalCount = 0;

	public FrameworkConfig frameworkConfig = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		View xmlView = getLayoutInflater().inflate(R.layout.layout_delete_system_apk, null);
		xmlView.findViewById(R.id.button_delete).setVisibility(View.VISIBLE);
		String title = getString(R.string.title_normal);
		((TextView) xmlView.findViewById(R.id.text_title)).setText(title);
		((Button) xmlView.findViewById(R.id.btn_backup)).setText(R.string.title_delete);
		setContentView(xmlView);

		this.application = (SoftApplication) getApplication();

		presenter = new SystemAppManager(this, this);
		frameworkConfig = FrameworkConfig.getInstance(this);

		deleteButton = findViewById(R.id.button_delete);
		deleteButton.setOnClickListener(this);
		reloadButton = findViewById(R.id.button_reload);
		reloadButton.setOnClickListener(this);
		backupButton = findViewById(R.id.btn_backup);
		backupButton.setOnClickListener(this);
		restoreButton = findViewById(R.id.btn_restore);
		restoreButton.setOnClickListener(this);

		reloadList();
	}

	@Override
	protected void onRestart()
	{
		// RestoreState.restoreDone is a static flag; it is cleared after the reload so a later
		// restart does not reload again.
		if (RestoreState.restoreDone)
		{
			reloadList();
			RestoreState.restoreDone = false;
		}

		super.onRestart();
	}

	private void reloadList()
	{
		SystemAppManager manager = presenter;
		manager.loadingDialog.show();
		new Thread(new ScanSystemFilesTask(manager)).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (adapter != null)
		{
			// The flag toggled in place is what the backup button reads later; selectedCount only
			// mirrors it for the count text.
			if (adapter.getApp(position).selected)
			{
				adapter.getApp(position).selected = false;
				selectedCount--;
			} else
			{
				adapter.getApp(position).selected = true;
				selectedCount++;
			}

			adapter.notifyDataSetChanged();

			updateCountText();
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v == deleteButton)
		{
			presenter.close();
		} else if (v == reloadButton)
		{
			presenter.close();
		} else if (v == backupButton)
		{
			new CachedScreenRequest(this, 30).fetchAsync(ResultListener.NO_OP);

			SystemAppManager manager = presenter;
			// With no adapter yet, an empty list is used, which leads straight to the no-selection
			// toast.
			List apps = adapter != null ? adapter.getApps() : new ArrayList<AppEntry>();
			manager.selectedApps = new ArrayList<>();
			for (AppEntry appItem : (List<AppEntry>) apps)
			{
				if (appItem.selected)
					manager.selectedApps.add(appItem);
			}
			if (manager.selectedApps.size() == 0)
			{
				Toast.makeText(manager.activity, manager.activity.getString(R.string.text_no_app_selected), Toast.LENGTH_SHORT).show();
				return;
			}

			// every flagged app is counted, but only the first five names are listed
			int systemAppCount = 0;
			StringBuilder names = new StringBuilder();
			for (AppEntry appItem : (List<AppEntry>) manager.selectedApps)
			{
				// Only entries with systemApp set raise the count, and the pre-increment lets
				// counts 1 to 5 append a name: with seven such entries, five names are listed, the
				// sixth and seventh are skipped, and the count of 7 adds the trailing dots.
				if (appItem.systemApp && ++systemAppCount < 6)
					names.append(appItem.name + '\n');
			}
			if (systemAppCount > 5)
				names.append(".....");

			// ResultDialog shows the count and names only when systemAppCount is not zero; its
			// confirm button sends a message to the manager's handler.
			new ResultDialog(manager.activity, systemAppCount, names.toString(), manager.handler).show();
		} else if (v == restoreButton)
		{
			new CachedScreenRequest(this, 31).fetchAsync(ResultListener.NO_OP);

			FrameworkConfig.getInstance(this);
			boolean isRoot = FrameworkConfig.isRootGranted();
			if (isRoot)
			{
				SystemAppManager manager = presenter;
				Intent intent = new Intent(manager.activity, ActRestoreSystemApk.class);
				// The no-animation flag together with overridePendingTransition(0, 0) switches
				// screens without a transition.
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				manager.activity.startActivity(intent);
				manager.activity.overridePendingTransition(0, 0);
			} else
			{
				Toast.makeText(this, getString(R.string.root_required_restore_backup), Toast.LENGTH_SHORT).show();
			}
		}
	}

	final void updateCountText()
	{
		((TextView) findViewById(R.id.text_info)).setText(getString(R.string.text_check_count_info, String.valueOf(totalCount), String.valueOf(selectedCount)));
	}

	@Override
	public final void onListLoaded(List appList)
	{
		// Counts are written on the calling thread before the list is posted to the UI thread.
		totalCount = appList.size();
		selectedCount = 0;
		runOnUiThread(new ShowAppListRunnable(this, appList));
	}

	@Override
	public final void onLoadFailed()
	{
		runOnUiThread(new HideLoadingRunnable(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			presenter.close();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_SEARCH)
		{
			return true;
		} else
		{
			return super.onKeyDown(keyCode, event);
		}
	}
}
