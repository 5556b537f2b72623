/*
 * Dismisses the alert dialog and runs BusyboxInstallTask on a new thread, which keeps the
 * root-shell work off the UI thread.
 */
package pj.ishuaji.temp;

import android.view.View;

final class BusyboxClickListener implements View.OnClickListener {
	final TempAlertDialog dialog;

	BusyboxClickListener(TempAlertDialog outer) {
		dialog = outer;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		new Thread(new BusyboxInstallTask(dialog)).start();
	}
}
