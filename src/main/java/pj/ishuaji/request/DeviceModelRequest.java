/*
 * Request whose URL is the flashSupportUrl endpoint with the shared device parameters plus the
 * current device model.
 */
package pj.ishuaji.request;

import android.content.Context;
import android.os.Build;

import java.net.URLEncoder;
import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 携带当前设备型号的请求
 */
public final class DeviceModelRequest extends NetworkRequest {
    
    public DeviceModelRequest(final Context context) {
        super(context);
    }
    
    @Override
    public String getUrl() {
        final String baseUrl = ApiUrls.flashSupportUrl;
        final HashMap map = SoftApplication.instance2.buildDeviceParams();
        // The model is URL-encoded with the platform default charset before it goes into the map
        // that buildUrl joins onto the base URL.
        map.put("localdev", URLEncoder.encode(Build.MODEL));
        return SizeFormatter.getInstance().buildUrl(baseUrl, map);
    }
    
    @Override
    protected boolean useAltReader() {
        return true;
    }
}
