/*
 * Builds an OptionAdapter for the scanned backup folders and stores it on the activity. It makes
 * the list the only visible state and routes taps and long presses to the activity.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;
import android.widget.ListView;

import java.util.List;

import pj.ishuaji.R;

final class ShowOptionList implements Runnable {

	final ActRestoreApkOption activity;

	private final List items;
	
	ShowOptionList(ActRestoreApkOption activity, List items) {
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public final void run() {
		// Each run replaces any earlier adapter, so the row count matches the current items.
		this.activity.adapter = new OptionAdapter(this.activity, this.items);
		
		ListView listView = (ListView) this.activity.findViewById(R.id.ra_option_list);
		listView.setAdapter(this.activity.adapter);
		listView.setOnItemClickListener(this.activity);
		listView.setOnItemLongClickListener(this.activity);
		
		this.activity.findViewById(R.id.ra_option_empty).setVisibility(View.GONE);
		this.activity.findViewById(R.id.ra_option_loading).setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}
	
}
