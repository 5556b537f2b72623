/*
 * Turns a setting task result into UI feedback: on success it marks the settings via
 * markFromShortcut and shows the task's message, otherwise it shows the generic unknown-error
 * string.
 */
package co.jaldera.gamecenter.view.setting;

import co.jaldera.gamecenter.StringResources;

final class CleanResultRunnable implements Runnable {
	
	private final boolean success;
	private final String message;
	final SettingFragment owner;
	
	CleanResultRunnable(SettingFragment owner, boolean success, String message) {
		this.owner = owner;
		this.success = success;
		this.message = message;
	}

	@Override
	public final void run() {
		if (success) {
			owner.settings.markFromShortcut();
			owner.showToast(message);
		} else {
			owner.showToast(StringResources.error_unknown);
		}
	}

}
