/*
 * Switches ActMove2sdcard from progress to result on the UI thread. It hides the scan and tip
 * views and shows the result view with the moved count.
 */
package pj.ishuaji.softmove;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pj.ishuaji.R;

final class SdcardFinishedRunnable implements Runnable {
	final ActMove2sdcard activity;
	private final int count;

	SdcardFinishedRunnable(ActMove2sdcard activity, final int count) {
		this.activity = activity;
		this.count = count;
	}

	@Override
	public final void run() {
		// The finish button gets its click listener only here, so it leads back to the soft-move
		// screen only once the batch has ended.
		Button s = (Button) activity.findViewById(R.id.btn_finish);
		s.setOnClickListener(activity);
		s.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.scan).setVisibility(View.GONE);
		activity.findViewById(R.id.tip).setVisibility(
				View.GONE);
		activity.findViewById(R.id.result).setVisibility(
				View.VISIBLE);
		((TextView) activity.findViewById(R.id.diff_count))
				.setText(activity.getString(R.string.soft_move_sd_result,
						String.valueOf(this.count)));
	}
}
