/*
 * Builds the report URL sent when a restore finishes. It adds flag 2 to the device parameters and
 * joins them onto ApiUrls.gphoneRestoreSuccUrl, following RestoreRequest's flag 1 start report.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 恢复结果统计
 */
public final class RestoreResultRequest extends NetworkRequest {

	public RestoreResultRequest(Context context) {
		super(context);
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.gphoneRestoreSuccUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        // flag 2 marks completion. No type or result value is added.
        params.put("flag", String.valueOf(2));
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }

}
