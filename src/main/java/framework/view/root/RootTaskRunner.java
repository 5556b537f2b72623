/*
 * Holds the context the reboot tasks use and the lazily created LoadingDialog that RootDialog and
 * CompletionRunnable share.
 */
package framework.view.root;

import android.content.Context;

import framework.view.dialog.LoadingDialog;

final class RootTaskRunner {

	LoadingDialog loadingDialog = null;
	final Context context;

	RootTaskRunner(Context context) {
		this.context= context;
	}

	/**
	 * Starts a NormalRebootTask on a new thread, whichever mode the caller is handling.
	 */
	final void runRootTask(CompletionListener completion) { // run root task when button clicked
		new Thread(new NormalRebootTask(this, completion)).start();
	}
}
