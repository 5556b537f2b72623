/*
 * Request whose URL is the gphoneBakupSuccUrl endpoint with the shared device parameters and
 * flag=2, built the same way as Flag1Request.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

public final class Flag2Request extends NetworkRequest {
    
    public Flag2Request(final Context context) {
        super(context);
    }
    
    @Override
    public String getUrl() {
        final String baseUrl = ApiUrls.gphoneBakupSuccUrl;
        final HashMap map = SoftApplication.instance2.buildDeviceParams();
        map.put("flag", String.valueOf(2));
        return SizeFormatter.getInstance().buildUrl(baseUrl, map);
    }
}
