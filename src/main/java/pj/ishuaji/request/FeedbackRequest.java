/*
 * Sends feedback text and a contact to the fixed feedback URL; both travel in the map returned by
 * getHeaders, on top of the shared device parameters.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import pj.ishuaji.SoftApplication;

/**
 * 意见反馈提交
 */
public final class FeedbackRequest extends NetworkRequest {

    private final String content;
    private final String contact;

    public FeedbackRequest(final Context context, final String content, final String contact) {
        super(context);
        this.content = content;
        this.contact = contact;
    }

    @Override
    protected HashMap getHeaders() {
        final HashMap map = SoftApplication.instance2.buildDeviceParams();
        // Put after the device parameters, so a device parameter with the key content or contact
        // would be replaced.
        map.put("content", this.content);
        map.put("contact", this.contact);
        return map;
    }

    @Override
    public String getUrl() {
        return ApiUrls.feedbackUrl;
    }
}
