/*
 * UI-thread step after a root task: dismisses the runner's loading dialog if one was ever created,
 * then shows a completion toast on the RootDialog's activity.
 */
package framework.view.root;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class CompletionRunnable implements Runnable {

	final RootDialog rootDialog;

	CompletionRunnable(RootDialog rootDialog) {
		this.rootDialog = rootDialog;
	}

	@Override
	public final void run() {
		RootTaskRunner taskRunner = rootDialog.taskRunner;
		if (taskRunner.loadingDialog != null) {
			taskRunner.loadingDialog.dismiss();
		}
		Utils.showToast(rootDialog.activity,
				rootDialog.activity.getString(R.string.dialog_complete));
	}
}
