/*
 * Wraps one Activity reference so that view code can pass it around as a field.
 */
package framework.view;

import android.app.Activity;

/**
 * 持有Activity引用
 * */
final class ActivityHolder {
	final Activity activity;
	
	ActivityHolder(final Activity activity) {
		this.activity = activity;
	}
}
