/*
 * Lists entries for a restore choice, driven by SystemAppScanner. onCreate shows the scanner's
 * loading dialog and runs ScanRunnable on a new thread; results return through
 * RestoreListListener, which posts ListPopulator or LoadingHider to the UI thread. Taps flip each
 * entry's selected flag, a select-all control flips every entry at once, and the select button
 * copies flagged entries into the scanner's selectedApps before calling confirmRestore.
 */
package pj.ishuaji.tools.deleteSysApp;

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

import cn.seltavex.framework.download2.ResultListener;
import framework.install.AppEntry;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.request.CachedScreenRequest;

public class ActRestoreSystemApk extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RestoreListListener
{
	ListView listView;
	AppListAdapter adapter;

	int totalCount = 0;
	private int selectedCount = 0;

	/**
	 * These fields are bound to reused layout ids: restoreButton to button_delete, backupButton to
	 * button_reload and selectButton to btn_backup, so click handling compares the fields, not the
	 * ids.
	 */
	private View restoreButton;
	private View backupButton;
	private View selectButton;
	private View selectAllButton;

	SystemAppScanner presenter;
	private SoftApplication application;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		View xmlView = getLayoutInflater().inflate(R.layout.layout_restore_system_apk, null);
		xmlView.findViewById(R.id.button_delete).setVisibility(View.VISIBLE);
		String title = getString(R.string.title_restore);
		((TextView) xmlView.findViewById(R.id.text_title)).setText(title);
		Button btn = (Button) xmlView.findViewById(R.id.btn_backup);
		btn.setText(R.string.title_restore_apk);
		setContentView(xmlView);

		this.application = (SoftApplication) getApplication();

		presenter = new SystemAppScanner(this, this);

		restoreButton = findViewById(R.id.button_delete);
		restoreButton.setOnClickListener(this);
		backupButton = findViewById(R.id.button_reload);
		backupButton.setOnClickListener(this);
		selectButton = findViewById(R.id.btn_backup);
		selectButton.setOnClickListener(this);
		selectAllButton = findViewById(R.id.text_select_all);
		selectAllButton.setOnClickListener(this);

		SystemAppScanner scanner = presenter;
		scanner.loadingDialog.show();
		new Thread(new ScanRunnable(scanner)).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (adapter != null)
		{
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
		if (v == restoreButton)
		{
			presenter.close();
		} else if (v == backupButton)
		{
			presenter.close();
		} else if (v == selectButton)
		{
			new CachedScreenRequest(this, 32).fetchAsync(ResultListener.NO_OP);

			// The screen request is fired before this check, so it is sent even when no list has
			// loaded.
			if (adapter == null)
				return;
			SystemAppScanner scanner = presenter;
			List apps = adapter.getApps();
			scanner.selectedApps = new ArrayList<>();
			for (AppEntry appItem : (List<AppEntry>) apps)
			{
				if (appItem.selected)
					scanner.selectedApps.add(appItem);
			}
			if (scanner.selectedApps.size() == 0)
			{
				Toast.makeText(scanner.activity, scanner.activity.getString(R.string.text_no_restore_selected), Toast.LENGTH_SHORT).show();
				return;
			}
			scanner.confirmRestore();
		} else if (v == selectAllButton && adapter != null)
		{
			// All-or-nothing toggle: with 5 entries and 3 selected, a tap selects all and sets
			// selectedCount to 5, and a second tap clears all and sets it to 0. An empty list
			// counts as 0 of 0, so a tap takes the clearing branch.
			if (selectedCount == totalCount)
			{
				List<AppEntry> apps = adapter.getApps();
				for (AppEntry appInfo : apps)
				{
					appInfo.selected = false;
				}
				selectedCount = 0;
			} else
			{
				List<AppEntry> apps = adapter.getApps();
				for (AppEntry appInfo : apps)
				{
					appInfo.selected = true;
				}
				selectedCount = apps.size();
			}
			adapter.notifyDataSetChanged();

			updateCountText();
		}
	}

	final void updateCountText()
	{
		TextView selectAllText = (TextView) findViewById(R.id.text_select_all);
		// The label shows the cancel-all text when selectedCount equals totalCount, the same
		// condition the select-all handler uses to clear.
		if (selectedCount == totalCount)
		{
			selectAllText.setText(getString(R.string.text_cancel_all));
		} else
		{
			selectAllText.setText(getString(R.string.text_select_all));
		}
		((TextView) findViewById(R.id.text_restore_info)).setText(getString(R.string.text_restore_count_info, String.valueOf(totalCount), String.valueOf(selectedCount)));
	}

	@Override
	public final void onListLoaded(List appList)
	{
		// Counts are set on the calling thread before ListPopulator is posted to the UI thread.
		totalCount = appList.size();
		selectedCount = 0;
		runOnUiThread(new ListPopulator(this, appList));
	}

	@Override
	public final void onLoadFailed()
	{
		runOnUiThread(new LoadingHider(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back goes through presenter.close() instead of the default handling, and Search is
		// consumed.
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
