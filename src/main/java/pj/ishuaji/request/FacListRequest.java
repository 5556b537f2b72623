/*
 * Builds the URL for the list of manufacturers whose devices can be flashed. It sends only the
 * device parameters to ApiUrls.facListUrl, so every instance yields the same URL for a given
 * device.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 刷机机型厂商列表
 */
public final class FacListRequest extends NetworkRequest {

	public FacListRequest(Context context) {
	    super(context);
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.facListUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }
	
	@Override
	protected boolean useAltReader() {
	    return true;
	}
}
