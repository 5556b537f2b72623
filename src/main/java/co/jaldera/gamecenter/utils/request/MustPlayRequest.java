package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

public final class MustPlayRequest extends ListRequest {

    private final int page;
    private final int pageSize = 9;

    public MustPlayRequest(int page) {
        this.page = page;
    }

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(false);
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pageSize));
        return HttpUtils.request(null, "http://api.gamecenter.example/game/list/mustplay", params, callback);
    }

}
