/*
 * Checks for root, trying once to obtain a root shell if needed. It reports success or failure to
 * the owner's listener, then passes the fast-install setting to the cache manager.
 */
package pj.ishuaji.flash;

import framework.shell.RootShell;

import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;

/** 环境检查任务：判断 Root 权限并回报结果。 */
final class FlashCheckTask implements Runnable {

	final FlashController owner;

	FlashCheckTask(FlashController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		boolean isRoot = RootShell.isRooted();
		boolean quickMode = false;

		if (!isRoot) {
			// Obtaining the root shell may prompt for root, so the check is repeated afterwards.
			RootShell.getInstance(owner.activity);
			isRoot = RootShell.isRooted();
		}

		if (!isRoot) {
			owner.listener.onFailure();
		} else {
			AppSettings prefs = SharedPrefsSettings.getInstance(owner.activity);
			quickMode = prefs.isFastInstallMode();
			owner.listener.onSuccess();
		}

		// Runs on both paths after the callback; without root, fast-install mode is always false.
		owner.cacheManager.setFastInstallMode(quickMode);
	}
}
