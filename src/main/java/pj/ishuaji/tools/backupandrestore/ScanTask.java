/*
 * Waits half a second, lists the installed apps, and keeps those with a primary or secondary
 * source, marking each one selected. It reports them to the ScanCallback only when the device is
 * rooted; otherwise it cancels.
 */
package pj.ishuaji.tools.backupandrestore;

import java.util.LinkedList;
import java.util.List;

import framework.install.AppEntry;
import framework.install.AppInstaller;
import framework.shell.RootShell;

/**
 * 线程阻塞0.5秒
 * 读取所有应用的相关信息
 * 
 *
 */
final class ScanTask implements Runnable {
	final ScanContext owner;

	ScanTask(ScanContext owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		try {
			// An interrupt only cuts the wait short, and the scan still runs.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		
		// 读取所有应用的信息
		List<AppEntry> appEntryList = AppInstaller.getInstance(owner.activity).listInstalledApps();
		List items = new LinkedList();

		for (AppEntry it : appEntryList) {
			boolean hasSource = it.primarySource != null || it.secondarySource != null;
			if (hasSource) {
				// Every listed app starts out selected, as the option screen's counters assume.
				it.selected = true;
				items.add(it);
			}			
		}

		// The source list is emptied after filtering, and items already holds the kept entries.
		appEntryList.clear();

		if (RootShell.isRooted()) {
			owner.callback.onResult(items);
		} else {
			owner.callback.onCancel();
		}
	}
}
