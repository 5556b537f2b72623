/*
 * Fills the restore-detail screen with an ApkListAdapter over the given records and stores that
 * adapter on the activity. It shows the list in place of the loading view and routes item and
 * button clicks to the activity.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;
import android.widget.ListView;

import java.util.List;

import pj.ishuaji.R;

final class ShowDetailList implements Runnable {
	
	final ActRestoreApkDetail activity;
	
	private final List records;
	
	ShowDetailList(ActRestoreApkDetail activity, List records) {
		this.activity = activity;
		this.records = records;
	}
	
	@Override
	public final void run() {
		this.activity.updateSelectionText();
		
		this.activity.listAdapter = new ApkListAdapter(this.activity, this.records);
		ListView listView = (ListView) this.activity.findViewById(R.id.ras_list);
		listView.setAdapter(this.activity.listAdapter);
		listView.setOnItemClickListener(this.activity);
		
		this.activity.findViewById(R.id.restore_apk_detail_loading).setVisibility(View.GONE);
		this.activity.findViewById(R.id.restore_apk_detail_list).setVisibility(View.VISIBLE);
		
		// The buttons get their listeners only once the list is in place, so they do nothing while
		// records are loading.
		this.activity.selectAllButton.setOnClickListener(this.activity);
		this.activity.restoreButton.setOnClickListener(this.activity);
	}
	
}
