/*
 * Writes task outcomes to the verbose log under the tag GB. The instance holds no state, and log
 * is static.
 */
package pj.ishuaji.commucation;

import android.util.Log;

final class GreenBeanLog {

	private static final GreenBeanLog INSTANCE = new GreenBeanLog();
	
	private GreenBeanLog() {
		
	}
	
	static GreenBeanLog getInstance() {
		return INSTANCE;
	}

	static void log(String msg) {
		Log.v("GB", msg);
	}

}
