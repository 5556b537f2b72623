/*
 * Builds the URL for one page of items inside a zone, filtered by sort id and time type. It adds
 * pi, a fixed page size of 12, orderby and a fixed type of 2 to the shared request parameters.
 * sortid and timetype are left out when they are -1, and the map is joined onto
 * ApiUrls.softListJsonUrl.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 专区列表内数据
 */
public final class SoftFilterListRequest extends NetworkRequest {
	
	private final int orderBy;
	private final int sortId;
	private final int page;
	private final int timeType;
	
	public SoftFilterListRequest(Context context, int orderBy, int sortId, int page, int timeType) {
		super(context);
		this.orderBy = orderBy;
		this.sortId = sortId;
		this.page = page;
		this.timeType = timeType;
	}

	@Override
    public String getUrl() {
        HashMap<String, String> params = SoftApplication.instance2.buildRequestParams();
        // The page goes out as pi, not page.
        params.put("pi", String.valueOf(page));
        params.put("pagesize", String.valueOf(12));
        params.put("orderby", String.valueOf(orderBy));
        // -1 means "no sort id filter". Any other value, including 0, is sent.
        if (sortId != -1) {
        	params.put("sortid", String.valueOf(sortId));
        }
        params.put("type", String.valueOf(2));
        if (timeType != -1) {
        	// Unlike SoftListRequest, the caller chooses the time type here, and -1 leaves it out.
        	params.put("timetype", String.valueOf(timeType));
        }
        // This URL holds the same path as the softListUrl that SoftListRequest uses, so both
        // classes hit one endpoint with the same parameter names.
        String url = ApiUrls.softListJsonUrl;
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }
	
    @Override
    protected boolean useAltReader() {
        return true;
    }
}
