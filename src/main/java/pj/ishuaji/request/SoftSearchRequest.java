/*
 * Builds the zone search URL. It adds a page number, a fixed page size of 12, a fixed orderby of 3
 * and the URL-encoded keyword to the shared request parameters, then joins them onto
 * ApiUrls.softSearchUrl. It is built the same way as AppSearchRequest.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.net.URLEncoder;
import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 专区搜索
 */
public final class SoftSearchRequest extends NetworkRequest {

	private final int page;
	private final String keyword;

	public SoftSearchRequest(Context context, int page, String keyword) {
		super(context);
		this.page = page;
		this.keyword = keyword;
	}

	@Override
	public String getUrl() {
		HashMap<String, String> params = SoftApplication.instance2.buildRequestParams();
		params.put("page", String.valueOf(page));
		params.put("pagesize", String.valueOf(12));
		params.put("orderby", String.valueOf(3));
		// The one-argument URLEncoder.encode uses the platform default charset and throws
		// NullPointerException for a null keyword.
		params.put("keyword", URLEncoder.encode(keyword));
		String url = ApiUrls.softSearchUrl;
		return SizeFormatter.getInstance().buildUrl(url, params);
	}
	
    @Override
    protected boolean useAltReader() {
        return true;
    }

}
