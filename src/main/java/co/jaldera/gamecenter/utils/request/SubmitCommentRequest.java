package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

public final class SubmitCommentRequest extends ListRequest {

    private final long appId;
    private final int type;
    private final String content;

    public SubmitCommentRequest(long appId, int type, String content) {
        this.appId = appId;
        this.type = type;
        this.content = content;
    }

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(true);
        params.put("id", String.valueOf(appId));
        params.put("type", String.valueOf(type));
        params.put("content", content);
        return HttpUtils.request(null, "http://api.gamecenter.example/game/comment/post", params, callback);
    }

}
