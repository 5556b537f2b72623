/*
 * Sends a tracking string to the errorTrackUrl endpoint; it travels in the getHeaders map together
 * with the shared device parameters, the system version and the app's version name.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.FrameworkConfig;
import pj.ishuaji.SoftApplication;

/**
 * 追踪信息上报
 */
public final class TrackRequest extends NetworkRequest {

    private final String track;

    public TrackRequest(final Context context, final String track) {
        super(context);
        this.track = track;
    }

    @Override
    protected HashMap getHeaders() {
        final HashMap map = SoftApplication.instance2.buildDeviceParams();
        map.put("track", this.track);
        FrameworkConfig.getInstance(this.appContext);
        map.put("systemversion", FrameworkConfig.getSystemVersion());
        // String.valueOf turns a null version name into the text "null" instead of a null value.
        map.put("versionname", String.valueOf(FrameworkConfig.getInstance(this.appContext).getVersionName()));
        return map;
    }

    @Override
    public String getUrl() {
        return ApiUrls.errorTrackUrl;
    }
}
