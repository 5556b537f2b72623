/*
 * Builds the URL for one page of comments on a resource. It adds the resource id, page index, a
 * fixed page size of 12 and a fixed resource type of 9 to the device parameters, then joins them
 * onto ApiUrls.commentListUrl.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 评论列表
 */
public final class CommentListRequest extends NetworkRequest {
	
	private final long resId;
	private final int pageIndex;
	/**
	 * Fixed, so callers choose only which page to load.
	 */
	private final int pageSize = 12;
	private final int resType = 9;
	
	public CommentListRequest(Context context, long resid, int pageIndex) {
		super(context);
		this.resId = resid;
		this.pageIndex = pageIndex;
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.commentListUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        params.put("resid", String.valueOf(resId));
        // The page is sent as pi here, whereas the app list and search requests use page.
        params.put("pi", String.valueOf(pageIndex));
        params.put("pagesize", String.valueOf(pageSize));
        params.put("restype", String.valueOf(resType));
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }

}
