/*
 * Posted by BusyboxInstallTask when the device is not rooted; it shows the same install-failure
 * message as InstallErrorTask.
 */
package pj.ishuaji.temp;

import cn.seltavex.framework.util.NotificationFactory;
import pj.ishuaji.R;

final class InstallFailTask implements Runnable {
	final BusyboxInstallTask task;

	InstallFailTask(BusyboxInstallTask outer) {
		task = outer;
	}

	public final void run() {
		NotificationFactory.getInstance(task.dialog.context).show(R.string.temp_install_fail);
	}
}
