/*
 * Builds the app update check URL. It sends only the device parameters to ApiUrls.updateUrl, so
 * every instance produces the same URL for a given device.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 软件更新
 */
public final class UpdateRequest extends NetworkRequest {

	public UpdateRequest(Context context) {
		super(context);
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.updateUrl;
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
