/*
 * Click listener for ActSoftMove's system-app list that toggles the tapped app's selected flag. It
 * keeps selectedSystemCount, the system select-all label, its flag and the summary text in step.
 */
package pj.ishuaji.softmove;

import android.view.View;
import android.widget.AdapterView;

import pj.ishuaji.R;

final class SoftMoveSdItemClick implements AdapterView.OnItemClickListener {
	final ActSoftMove activity;

	private SoftMoveSdItemClick(ActSoftMove activity) {
		this.activity = activity;
	}

	SoftMoveSdItemClick(ActSoftMove activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// With no adapter yet, the click is ignored.
		if (this.activity.systemAdapter != null) {
			if (this.activity.systemAdapter.getApp(position).selected) {
				this.activity.systemAdapter.getApp(position).selected = false;
				this.activity.selectedSystemCount -= 1;
				this.activity.systemToggleButton
						.setText(this.activity.getString(R.string.all_select));
				// Any deselection brings back the select-all label, and systemAllSelected is set
				// true with it.
				this.activity.systemAllSelected = true;
			} else {
				this.activity.systemAdapter.getApp(position).selected = true;
				this.activity.selectedSystemCount += 1;
				// The label flips to deselect-all only when the count equals the system-app list
				// size; with 4 system apps, the fourth selection flips it.
				if (this.activity.selectedSystemCount == this.activity.systemAdapter
						.getSystemApps().size()) {
					this.activity.systemToggleButton
							.setText(this.activity
									.getString(R.string.all_deselect));
					this.activity.systemAllSelected = false;
				}
			}
			// The summary shows the activity's system-app count and the current selection count,
			// for example 12 and 3.
			String summary = this.activity.getString(
					R.string.delete_app_count, new Object[] {
							String.valueOf(this.activity.systemAppCount),
							String.valueOf(this.activity.selectedSystemCount) });
			this.activity.systemSummaryText.setText(summary);
			this.activity.systemAdapter.notifyDataSetChanged();
		}
	}
}
