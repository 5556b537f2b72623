/*
 * Supplies the address for fetching clean ranking information. The address is built once in the
 * constructor from the common request parameters and a fixed endpoint, and getUrl only returns it.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 请求清理排名信息
 */
public final class ClearRankLoader extends NetworkRequest {
	String rankInfo = null;
	
	protected ClearRankLoader(Context context) {
		super(context);
		
		// The application context must be SoftApplication, or this cast throws ClassCastException.
		HashMap<String, String> params = ((SoftApplication)context.getApplicationContext()).buildRequestParams();
		rankInfo = SizeFormatter.getInstance().buildUrl("http://api.cleaner.example/data/system/getClearRankInfo", params);
	}
	
	@Override
	public final String getUrl() {
		return rankInfo;
	}
}
