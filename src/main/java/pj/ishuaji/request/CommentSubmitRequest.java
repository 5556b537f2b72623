/*
 * Submits a comment on a resource. getUrl returns the bare ApiUrls.commentSubmitUrl with no query
 * string. The device parameters, resource id, comment text and fixed restype/from/plat values are
 * returned from getHeaders instead of being put into the URL.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import pj.ishuaji.SoftApplication;

/**
 * 评论提交
 */
public final class CommentSubmitRequest extends NetworkRequest {
	
	private final long resId;
	private final String comment;
	
	public CommentSubmitRequest(Context context, long resId, String comment) {
		super(context);
		this.resId = resId;
		this.comment = comment;
	}

	@Override
	protected HashMap getHeaders() {
		HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
		params.put("resid", String.valueOf(resId));
		// The comment text goes in as given, with no URLEncoder call, unlike the search keywords.
		params.put("comment", comment);
		// restype 9 matches the value CommentListRequest uses when listing comments.
		params.put("restype", String.valueOf(9));
		params.put("from", String.valueOf(2));
		params.put("plat", String.valueOf(5));
		return params;
	}

	@Override
    public String getUrl() {
        return ApiUrls.commentSubmitUrl;
    }
}
