package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

public final class LoadPageRequest extends ListRequest {

    private final long appId;
    private final int type;
    private final int sort;
    private final int page;

    public LoadPageRequest(long appId, int type, int sort, int page) {
        this.appId = appId;
        this.type = type;
        this.sort = sort;
        this.page = page;
    }

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(true);
        params.put("id", String.valueOf(appId));
        params.put("type", String.valueOf(type));
        params.put("sort", String.valueOf(sort));
        params.put("page", String.valueOf(page));
        return HttpUtils.request(null, "http://api.gamecenter.example/game/comment/list", params, callback);
    }

}
