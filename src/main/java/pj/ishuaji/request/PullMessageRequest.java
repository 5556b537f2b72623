/*
 * Builds the URL for pulling push messages. It adds the caller's message id as id to the device
 * parameters and joins them onto ApiUrls.pullMessageUrl.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

public final class PullMessageRequest extends NetworkRequest {
	
	private final long messageId;

	public PullMessageRequest(Context context, long messageId) {
		super(context);
		this.messageId = messageId;
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.pullMessageUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        // The long is sent in decimal. For example, 1024 gives id=1024.
        params.put("id", String.valueOf(messageId));
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }

}
