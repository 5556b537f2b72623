/*
 * Builds the URL that checks for a superuser update. It adds fixed suver=1 and sqver=1 to the
 * device parameters and joins them onto ApiUrls.superUserUpdateUrl.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 超级用户更新
 */
public final class SuperUserUpdateRequest extends NetworkRequest {
	
	public SuperUserUpdateRequest(Context context) {
		super(context);
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.superUserUpdateUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        // Both values are constant 1 here, so every call sends the same version pair.
        params.put("suver", String.valueOf(1));
        params.put("sqver", String.valueOf(1));
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }

}
