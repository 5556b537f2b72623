package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

public final class FetchRateRequest extends ListRequest {

    private final long appId;

    public FetchRateRequest(long appId) {
        this.appId = appId;
    }

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(true);
        params.put("id", String.valueOf(appId));
        return HttpUtils.request(null, "http://api.gamecenter.example/game/rate/get", params, callback);
    }

}
