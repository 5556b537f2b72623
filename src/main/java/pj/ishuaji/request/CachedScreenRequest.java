/*
 * Reports use of a function to the stat endpoint, with screen size, function id, ROM name and
 * system version, and caches each response in FileCache for twelve hours. The URL string is the
 * cache key in both onResponse and isDisabled. isDisabled returns true while the cache holds an
 * entry for that URL that SuccessCodeParser accepts, so a report with code 1 is not sent again
 * within that window. This only works while getUrl returns the same string each time for the same
 * device and funId.
 */
package pj.ishuaji.request;

import android.app.Activity;
import android.view.Display;

import java.net.URLEncoder;
import java.util.HashMap;

import cn.seltavex.framework.cache.FileCache;
import cn.seltavex.framework.cache.Validator;
import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * 功能使用统计，成功的响应缓存12小时
 */
public final class CachedScreenRequest extends NetworkRequest {
	
	private final Activity activity;
	private final int funId;
	
	/**
	 * One shared validator for put and contains, so writing and checking the cache apply the same
	 * code == 1 rule.
	 */
	private static final Validator CALLBACK = new SuccessCodeParser();
	
	public CachedScreenRequest(Activity activity, int funId) {
		super(activity);
		this.activity = activity;
		this.funId = funId;
	}

	@Override
    public void onResponse(String response) {
        super.onResponse(response);
        // 12 * 3600 * 1000 = 43,200,000 ms, which is twelve hours and fits in an int. getUrl is
        // rebuilt here, so it must match the string that was sent.
        FileCache.getInstance(appContext).put(getUrl(), response, CALLBACK, 12 * 3600 * 1000);
    }
	
    @Override
    public String getUrl() {
    	HashMap<String, String> params = SoftApplication.instance2.buildDeviceParams();
        String dimens = "unknown";
        // Without an activity the screen value is the literal "unknown", for example for a caller
        // that passes null.
        if (activity != null) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            // For example, a 1080 by 1920 display gives "1080x1920". The x is encoded along with
            // the rest on the next line.
            dimens = String.valueOf(display.getWidth()) + "x" + display.getHeight();
        }
        params.put("screen", URLEncoder.encode(dimens));
        params.put("funid", String.valueOf(funId));
        // FrameworkConfig.init(appContext) runs before each FrameworkConfig getter that follows
        // it.
        FrameworkConfig.init(appContext);
        params.put("romname", URLEncoder.encode(FrameworkConfig.getRomName()));
        FrameworkConfig.init(appContext);
        params.put("systemversion", URLEncoder.encode(FrameworkConfig.getSystemVersion()));
        String url = ApiUrls.statUrl;
        return SizeFormatter
                .getInstance()
                .buildUrl(url, params);
    }
    
    @Override
    protected boolean isDisabled() {
    	// Computes the same URL as onResponse, so a cached successful report for these exact
    	// parameters suppresses the request.
    	return FileCache.getInstance(appContext).contains(getUrl(), CALLBACK);
    }

}
