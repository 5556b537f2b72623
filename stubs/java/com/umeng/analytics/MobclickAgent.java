/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): only the calls the
 * app makes; it records and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onResume(Context context, String appKey, String channel) {
	}

	public static void onPause(Context context) {
	}
}
