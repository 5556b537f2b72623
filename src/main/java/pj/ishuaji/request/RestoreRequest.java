/*
 * Builds the report URL sent when a restore starts. It adds flag 1 to the device parameters and
 * joins them onto ApiUrls.gphoneRestoreUrl, the first half of the pair RestoreResultRequest
 * completes.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 恢复开始统计
 */
public final class RestoreRequest extends NetworkRequest {

	public RestoreRequest(Context context) {
		super(context);
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.gphoneRestoreUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        // The start report uses flag 1 and the completion report uses flag 2.
        params.put("flag", String.valueOf(1));
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }

}
