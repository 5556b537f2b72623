/*
 * Request whose URL is the gphoneBakupUrl endpoint with the shared device parameters and flag=1;
 * Flag2Request has the same shape with a different endpoint and flag=2.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

public final class Flag1Request extends NetworkRequest {
    
    public Flag1Request(final Context context) {
        super(context);
    }
    
    @Override
    public String getUrl() {
        final String baseUrl = ApiUrls.gphoneBakupUrl;
        final HashMap map = SoftApplication.instance2.buildDeviceParams();
        map.put("flag", String.valueOf(1));
        return SizeFormatter.getInstance().buildUrl(baseUrl, map);
    }
}
