/*
 * Builds the report URL sent when a flash starts. It adds flag 1 and the caller's flash type to
 * the device parameters and joins them onto ApiUrls.gphoneFlashUrl.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 刷机
 */
public final class FlashRequest extends NetworkRequest {
	
	private final int type;
	
	public FlashRequest(Context context, int type) {
		super(context);
		this.type = type;
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.gphoneFlashUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        // flag 1 marks the start report. FlashSuccessRequest sends flag 2 to the success URL.
        params.put("flag", String.valueOf(1));
        params.put("type", String.valueOf(type));
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }

}
