/*
 * Builds the URL for the list of phones in one category. It puts the caller's sort id string under
 * sortid in the device parameters and joins them onto ApiUrls.mobileListUrl.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 吐槽手机 -- 手机类型列表
 */
public final class SortListRequest extends NetworkRequest {
	
	/**
	 * Kept as a String and sent as given, so a caller can pass any text the server accepts.
	 */
	private final String sortId;
	
	public SortListRequest(Context context, String sortid) {
	    super(context);
		sortId = sortid;
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.mobileListUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        // Not URL-encoded, so the value should already be safe for a query string.
        params.put("sortid", sortId);
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }
	
	@Override
    protected boolean useAltReader() {
        return true;
    }

}
