/*
 * Links the activity, its callback and the registered receiver. The receiver is assigned in
 * onCreate and read in onDestroy to unregister it.
 */
package pj.ishuaji.commucation;

import android.app.Activity;
import android.content.BroadcastReceiver;

final class CommucationState {

	final Activity activity;
	final CommucationCallback callback;
	BroadcastReceiver receiver;

	CommucationState(final Activity activity, final CommucationCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

}
