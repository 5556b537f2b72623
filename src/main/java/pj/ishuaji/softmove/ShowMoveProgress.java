/*
 * Runnable that switches ActMove2system from its progress view to its result view. The move button
 * and the filePl panel appear, the progress bar and file text are hidden, and the count text is
 * filled in.
 */
package pj.ishuaji.softmove;

import android.view.View;
import android.widget.TextView;

import pj.ishuaji.R;

final class ShowMoveProgress implements Runnable {
	private final int count;
	final ActMove2system activity;

	ShowMoveProgress(ActMove2system activity, int count) {
		this.activity = activity;
		this.count = count;
	}

	@Override
	public final void run() {
		// The count is formatted into move_apps_count as a string, so a count of 3 is substituted
		// as "3".
		this.activity.moveButton.setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.progBar).setVisibility(View.GONE);
		this.activity.findViewById(R.id.fileText).setVisibility(View.GONE);
		this.activity.findViewById(R.id.filePl).setVisibility(View.VISIBLE);
		((TextView) this.activity.findViewById(R.id.fileCount))
				.setText(this.activity.getString(R.string.move_apps_count,
						new Object[] { String.valueOf(this.count) }));
	}
}
