/*
 * Builds the URL for one page of the ROM list. It can filter by manufacturer and device, has a
 * fixed page size of 12, and sorts by a SortOrder mapped to a numeric orderby. Null manufacturer
 * or device strings leave that filter out, and non-null ones are URL-encoded, before SizeFormatter
 * joins everything onto ApiUrls.romListUrl.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.net.URLEncoder;
import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

public final class RomListRequest extends NetworkRequest {
	
	private final String manufacturer;
	
	private final String device;
	
	private final SortOrder orderFilter;
	
	private final int page;
	
	public RomListRequest(Context context, String manufacturer, String device, SortOrder order, int page) {
	    super(context);
		this.manufacturer = manufacturer;
		this.device = device;
		this.orderFilter = order;
		this.page = page;
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.romListUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        // Null means "all manufacturers". The value is encoded because it is free text and may
        // hold spaces or non-ASCII characters.
        if (manufacturer != null) {
        	params.put("fac", URLEncoder.encode(manufacturer));
        }
        if (device != null) {
        	params.put("dev", URLEncoder.encode(device));
        }
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(12));
        // -1 would be sent only if a constant were added to SortOrder without a case below.
        int orderBy = -1;
        // Switching on a null orderFilter throws NullPointerException, so callers must always pass
        // an order.
        switch (orderFilter) {
        case All:
            orderBy = 1;
            break;
        case Latest:
            orderBy = 2;
            break;
        case Rank:
            orderBy = 3;
            break;
        }
        // Example: Latest on page 2 gives page=2, pagesize=12 and orderby=2.
        params.put("orderby", String.valueOf(orderBy));
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }
	
	@Override
	protected boolean useAltReader() {
	    return true;
	}

}
