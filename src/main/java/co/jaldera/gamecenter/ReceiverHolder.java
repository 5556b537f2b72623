/*
 * Holds the registered package receiver and the settings it reads, so the app can register the
 * receiver once and unregister it later.
 */
package co.jaldera.gamecenter;

import android.content.BroadcastReceiver;

import co.jaldera.gamecenter.utils.config.ConfigPrefs;

final class ReceiverHolder {
	BroadcastReceiver receiver = null;
	
	ConfigPrefs settings = null;
	
	ReceiverHolder() {
		this.settings = ConfigPrefs.getInstance();
	}
}
