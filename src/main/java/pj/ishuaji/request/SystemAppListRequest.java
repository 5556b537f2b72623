/*
 * Builds the URL for the app list of either system or non-system apps. It sets apkdir from the
 * boolean and adds a fixed clientinfo value to the device parameters, then joins them onto
 * ApiUrls.brushStatUrl.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 应用列表，分系统和非系统
 */
public final class SystemAppListRequest extends NetworkRequest {
	
	private final boolean systemApp;
	
	public SystemAppListRequest(Context context, boolean systemApp) {
		super(context);
		this.systemApp = systemApp;
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.brushStatUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        // true sends apkdir=system and false sends apkdir=nosystem. Only these two values can be
        // produced.
        if (systemApp) {
        	params.put("apkdir", "system");
        } else {
        	params.put("apkdir", "nosystem");
        }
        // The same literal is sent for every instance.
        params.put("clientinfo", "sampleclient");
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }

}
