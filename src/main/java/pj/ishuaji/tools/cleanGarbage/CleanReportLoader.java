/*
 * Builds the address that reports a finished clean to the server. It takes the app's common
 * request parameters, adds the cleaned file count and the cleaned size in megabytes, and appends
 * them to the screen's report address.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import pj.ishuaji.SoftApplication;

/**
 * 向server请求
 */
final class CleanReportLoader extends NetworkRequest {
    
    final ActNewCleanGarbage activity;
    
    CleanReportLoader(ActNewCleanGarbage activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public String getUrl() {
        HashMap<String, String> params = SoftApplication.instance2.buildRequestParams();
        
        int clearFileCount = activity.clearFileCount;
        
        // The cleaned amount is the scanned garbage total minus both skipped amounts, for example
        // 500 - 120 - 80 = 300.
        long hasClearSize = ActNewCleanGarbage.garbageSizeTotal - activity.skippedSizeB - activity.skippedSizeA;
        double clearSize = SizeFormatter.getInstance().convertSize(hasClearSize, SizeUnit.MB);
        
        // Both values are sent as strings, and the size keeps its decimal form from the double.
        params.put("clearFiles", clearFileCount + "");
        params.put("clearSize", clearSize + "");
        
        String clearReportUrl = SizeFormatter.getInstance().buildUrl(ActNewCleanGarbage.CLEAR_URL, params);
        return clearReportUrl;
    }
}
