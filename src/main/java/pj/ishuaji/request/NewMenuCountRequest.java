/*
 * Builds the URL that asks how many menu entries are marked new. It sends only the device
 * parameters to ApiUrls.menuNewCountUrl, so all instances yield the same URL for a given device.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

public final class NewMenuCountRequest extends NetworkRequest {

	public NewMenuCountRequest(Context context) {
		super(context);
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.menuNewCountUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }

}
