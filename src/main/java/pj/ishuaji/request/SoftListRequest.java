/*
 * Builds the URL for one page of zones. It sends the same parameter set as SoftFilterListRequest
 * but always includes timetype 2, and joins the map onto ApiUrls.softListUrl.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 专区列表
 */
public final class SoftListRequest extends NetworkRequest {
	
	private final int orderBy;
	private final int sortId;
	private final int page;
	private final int timeType;
	
	public SoftListRequest(Context context, int orderBy, int sortId, int page) {
		super(context);
		this.orderBy = orderBy;
		this.sortId = sortId;
		this.page = page;
		// Fixed at 2, so the -1 check in getUrl never skips timetype for this class.
		this.timeType = 2;
	}

	@Override
    public String getUrl() {
        HashMap<String, String> params = SoftApplication.instance2.buildRequestParams();
        params.put("pi", String.valueOf(page));
        params.put("pagesize", String.valueOf(12));
        params.put("orderby", String.valueOf(orderBy));
        // -1 means "no sort id filter".
        if (sortId != -1) {
        	params.put("sortid", String.valueOf(sortId));
        }
        params.put("type", String.valueOf(2));
        // Always true here because timeType is final and set to 2, so timetype=2 is always sent.
        if (timeType != -1) {
        	params.put("timetype", String.valueOf(timeType));
        }
        String url = ApiUrls.softListUrl;
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }
	
    @Override
    protected boolean useAltReader() {
        return true;
    }
}
