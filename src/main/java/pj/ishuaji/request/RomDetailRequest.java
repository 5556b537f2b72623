/*
 * Builds the URL for one ROM's details. It adds the caller's ROM id as rom_id to the device
 * parameters and joins them onto ApiUrls.romDetailUrl. The same id can be passed to
 * RomDownloadRequest.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 刷机ROM详情
 */
public final class RomDetailRequest extends NetworkRequest {
	
	private final long romId;
	
	public RomDetailRequest(Context context, long romId) {
		super(context);
		this.romId = romId;
	}

	@Override
    public String getUrl() {
        String url = ApiUrls.romDetailUrl;
        HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        // Sent as rom_id, with an underscore, like RomDownloadRequest.
        params.put("rom_id", String.valueOf(romId));
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }
	
	@Override
    protected boolean useAltReader() {
        return true;
    }

}
