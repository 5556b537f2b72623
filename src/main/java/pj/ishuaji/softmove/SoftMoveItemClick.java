/*
 * Click listener for ActSoftMove's user-app list that toggles the tapped app's selected flag. It
 * keeps the activity's selection count, select-all label, flag and summary text in step. It relies
 * on selectedSdcardCount matching the number of selected entries, because the select-all check
 * compares that count with the adapter's user-app total.
 */
package pj.ishuaji.softmove;

import android.view.View;
import android.widget.AdapterView;

import pj.ishuaji.R;

final class SoftMoveItemClick implements AdapterView.OnItemClickListener {
	final ActSoftMove activity;

	private SoftMoveItemClick(ActSoftMove activity) {
		this.activity = activity;
	}

	SoftMoveItemClick(ActSoftMove activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// With no adapter yet, the click is ignored.
		if (this.activity.sdcardAdapter != null) {
			if (this.activity.sdcardAdapter.getApp(position).selected) {
				this.activity.sdcardAdapter.getApp(position).selected = false;
				this.activity.selectedSdcardCount -= 1;
				this.activity.sdcardToggleButton
						.setText(this.activity.getString(R.string.all_select));
				// Any deselection makes the button offer select-all again, and sdcardAllSelected
				// is set true together with that label.
				this.activity.sdcardAllSelected = true;
			} else {
				this.activity.sdcardAdapter.getApp(position).selected = true;
				this.activity.selectedSdcardCount += 1;
				// The label switches to deselect-all only when the count reaches the list size;
				// with 5 user apps, the fifth selection flips it and earlier ones leave it
				// unchanged.
				if (this.activity.selectedSdcardCount == this.activity.sdcardAdapter
						.getUserApps().size()) {
					this.activity.sdcardToggleButton
							.setText(this.activity
									.getString(R.string.all_deselect));
					this.activity.sdcardAllSelected = false;
				}
			}
			// With 40 installed apps and 10 system apps, the first argument reads 40 - 1 - 10 =
			// 29; the second is the current selection count.
			String summary = this.activity.getString(
					R.string.sdcard_has_space, new Object[] {
							String.valueOf(this.activity.installedApps.size()
									- 1 - this.activity.systemAppCount),
							String.valueOf(this.activity.selectedSdcardCount) });
			this.activity.sdcardSummaryText.setText(summary);
			// Redraws the rows so getView picks the selected or normal background for the toggled
			// row.
			this.activity.sdcardAdapter.notifyDataSetChanged();
		}
	}
}
