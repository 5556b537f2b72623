/*
 * Builds the GET URL for one page of the curated app list. It starts from
 * SoftApplication.instance2.buildRequestParams(), adds paging, sort order, a fixed type of 2, and
 * an optional catalog and date filter, then lets SizeFormatter join the map onto
 * ApiUrls.appListUrl. A value of -1 means "leave the parameter out", and the four-argument
 * constructor uses it so no dateFilter is sent.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 精选列表
 */
public final class AppListRequest extends NetworkRequest {
	
	private final int orderBy;
	private final int appCatalog;
	private final int page;
	private final int dateFilter;
	
	public AppListRequest(Context context, int orderBy, int appCatalog, int page) {
	    super(context);
		this.orderBy = orderBy;
		this.appCatalog = appCatalog;
		this.page = page;
		// -1 makes getUrl skip the dateFilter parameter.
		dateFilter = -1;
	}
	
	public AppListRequest(Context context, int orderBy, int appCatalog, int page, int dateFilter) {
        super(context);
        this.orderBy = orderBy;
        this.appCatalog = appCatalog;
        this.page = page;
        this.dateFilter = dateFilter;
    }

	@Override
    public String getUrl() {
        HashMap<String, String> params = SoftApplication.instance2.buildRequestParams();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 12, so page N covers the items from (N-1)*12 onward if the
        // server counts pages from 1.
        params.put("pagesize", String.valueOf(12));
        params.put("orderby", String.valueOf(orderBy));
        // Example: orderBy 1, appCatalog -1, page 3 gives page=3, pagesize=12, orderby=1 and
        // type=2, with neither appcatalog nor dateFilter.
        if (appCatalog != -1) {
        	params.put("appcatalog", String.valueOf(appCatalog));
        }
        params.put("type", String.valueOf(2));
        if (dateFilter != -1) {
        	params.put("dateFilter", String.valueOf(dateFilter));
        }
        String url = ApiUrls.appListUrl;
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }
    
    @Override
    protected boolean useAltReader() {
        return true;
    }

}
