/*
 * Builds the menu URL from the device parameters, a fixed menuversion of 1 and, when given, an md5
 * string, joined onto ApiUrls.lvMenuUrl. The one-argument constructor passes null, so no md5 is
 * sent.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 菜单 -- menuversion固定为1
 */
public final class MenuRequest extends NetworkRequest {

	/**
	 * 菜单版本
	 */
	private final int menuVersion = 1;
	private final String md5;
	/**
	 * null, so "no md5" can be tested by comparison in getUrl.
	 */
	private static final String defaultMd5 = null;

	public MenuRequest(Context context) {
		this(context, defaultMd5);
	}

	public MenuRequest(Context context, String md5) {
	    super(context);
	    this.md5 = md5;
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.lvMenuUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        params.put("menuversion", String.valueOf(menuVersion));
        // This is a reference comparison against null, so the md5 parameter is left out only when
        // md5 is null. An empty string would still be sent as md5=.
        if (md5 != defaultMd5)
        	params.put("md5", md5);

        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }
}
