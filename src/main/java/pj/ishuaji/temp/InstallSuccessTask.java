/*
 * Posted by BusyboxInstallTask after the shell write and the pause, and shows the install-success
 * message through NotificationFactory.
 */
package pj.ishuaji.temp;

import cn.seltavex.framework.util.NotificationFactory;
import pj.ishuaji.R;

final class InstallSuccessTask implements Runnable {
	final BusyboxInstallTask task;

	InstallSuccessTask(BusyboxInstallTask outer) {
		task = outer;
	}

	public final void run() {
		NotificationFactory.getInstance(task.dialog.context).show(R.string.temp_install_ok);
	}
}
