/*
 * Builds the URL that fetches download information for one ROM. It adds the ROM id as rom_id to
 * the device parameters and joins them onto ApiUrls.romDownloadUrl.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 刷机ROM下载
 */
public final class RomDownloadRequest extends NetworkRequest {
	
	private final long romId;
	
	public RomDownloadRequest(Context context, long romId) {
		super(context);
		this.romId = romId;
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.romDownloadUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        // Uses the same rom_id key and format as RomDetailRequest.
        params.put("rom_id", String.valueOf(romId));
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }

}
