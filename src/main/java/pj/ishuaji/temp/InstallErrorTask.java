/*
 * Runs on the dialog's handler after BusyboxInstallTask throws, and shows the install-failure
 * message through NotificationFactory.
 */
package pj.ishuaji.temp;

import cn.seltavex.framework.util.NotificationFactory;
import pj.ishuaji.R;

final class InstallErrorTask implements Runnable {
	final BusyboxInstallTask task;

	InstallErrorTask(BusyboxInstallTask outer) {
		task = outer;
	}

	public final void run() {

		NotificationFactory.getInstance(task.dialog.context).show(R.string.temp_install_fail);
	}
}
