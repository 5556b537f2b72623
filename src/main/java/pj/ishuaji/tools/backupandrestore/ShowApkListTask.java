/*
 * Shows the scanned app list on ActBackupApkOption. It refreshes the counts, installs a new
 * ApkListAdapter2 on the list and makes the activity its item click handler, then hides the pgs
 * view and shows the layout.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;
import android.widget.ListView;

import java.util.List;

import pj.ishuaji.R;

/**
 * 显示apk列表
 * 
 *
 */
final class ShowApkListTask implements Runnable {
	final ActBackupApkOption activity;

	private final List items;

	ShowApkListTask(ActBackupApkOption parameter, List apps) {
		this.activity = parameter;
		this.items = apps;
	}

	@Override
	public final void run() {
		ActBackupApkOption activity = this.activity;
		activity.updateCount();

		ListView list = (ListView) activity.findViewById(R.id.list);
		activity.listAdapter = new ApkListAdapter2(activity, items);

		list.setAdapter(activity.listAdapter);
		list.setOnItemClickListener(activity);

		activity.findViewById(R.id.pgs).setVisibility(View.GONE);
		activity.findViewById(R.id.layout).setVisibility(View.VISIBLE);
	}
}
