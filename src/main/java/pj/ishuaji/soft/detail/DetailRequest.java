/*
 * Network request for one item's detail. The constructor builds the URL once from the
 * application's common request parameters plus the id, and getUrl returns it. Both the fetch and
 * the cache key therefore use the same address.
 */
package pj.ishuaji.soft.detail;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.request.ApiUrls;

public final class DetailRequest extends NetworkRequest {
    int softId;
    String result;

    protected DetailRequest(Context context, int softId) {
        super(context);
        this.result = null;
        this.softId = softId;
        HashMap<String, String> localMap = SoftApplication.instance2.buildRequestParams();
        // For example, softId 42 adds id=42 to the shared parameters before the URL is built.
        localMap.put("id", String.valueOf(softId));
        this.result = SizeFormatter.getInstance().buildUrl(ApiUrls.softDetailUrl, localMap);
    }

    @Override
    public final String getUrl() {
        return this.result;
    }
}
