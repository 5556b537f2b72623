/*
 * Builds the report URL sent when a flash succeeds. It adds flag 2 and the caller's flash type to
 * the device parameters and joins them onto ApiUrls.gphoneFlashSuccUrl, the second half of the
 * pair FlashRequest starts.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 刷机成功
 */
public final class FlashSuccessRequest extends NetworkRequest {
	
	private final int type;
	
	public FlashSuccessRequest(Context context, int type) {
		super(context);
		this.type = type;
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.gphoneFlashSuccUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        params.put("flag", String.valueOf(2));
        // The caller should pass the same type it gave FlashRequest for the same flash.
        params.put("type", String.valueOf(type));
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }

}
