/*
 * Requests one page of the rank list, narrowed by a fixed sort value and a fixed catalog value,
 * with eight items per page. These are added on top of the app's base parameters, and the
 * Cancelable from HttpUtils.request is returned to the caller.
 */
package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

public final class CatalogRankListRequest extends ListRequest {

    private final int page;
    
    public CatalogRankListRequest(int page) {
        this.page = page;
    }
    
    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(false);
        params.put("sort", "2");
        params.put("appcatalog", "29");
        
        // The page goes out as a decimal string; for example, 3 becomes "3".
        params.put("page", String.valueOf(page));
        params.put("pagesize", 8);
        
        return HttpUtils.request(null, "http://api.gamecenter.example/game/list/rank", params, callback);
    }

}
