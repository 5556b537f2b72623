package co.jaldera.gamecenter.view.account.editinfo;

import android.widget.TextView;

/**
 * The text of a job row, found once and kept as the row's tag.
 */
final class WorkViewHolder {
	final WorkAdapter adapter;
	TextView text;

	WorkViewHolder(WorkAdapter adapter) {
		this.adapter = adapter;
	}
}
