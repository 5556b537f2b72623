/*
 * Builds the detail request for one game id. The app's common parameters plus "id" are passed with
 * the detail endpoint to SizeFormatter.fetch, and the string it returns is kept and served by
 * getUrl.
 */
package pj.ishuaji.game.detail;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.request.ApiUrls;

public final class GameDetailRequest extends NetworkRequest {
    int gameId;

    /**
     * Holds the value getUrl returns, which callers use both as the request URL and as the cache
     * key.
     */
    String response = null;

    protected GameDetailRequest(Context context, int gameId) {
        super(context);
        this.gameId = gameId;
        HashMap requestParams = SoftApplication.instance2
                .buildRequestParams();
        requestParams.put("id", String.valueOf(gameId));
        this.response = SizeFormatter.getInstance().fetch(
                ApiUrls.appDetailUrl, requestParams);
    }

    @Override
    public final String getUrl() {
        return response;
    }
}
