package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

public final class ReportCommentRequest extends ListRequest {

    private final long appId;
    private final int rate;

    public ReportCommentRequest(long appId, int rate) {
        this.appId = appId;
        this.rate = rate;
    }

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(true);
        params.put("id", String.valueOf(appId));
        params.put("rate", String.valueOf(rate));
        return HttpUtils.request(null, "http://api.gamecenter.example/game/rate/submit", params, callback);
    }

}
