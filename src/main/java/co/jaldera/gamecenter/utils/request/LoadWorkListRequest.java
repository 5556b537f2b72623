package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

public final class LoadWorkListRequest extends ListRequest {

    public LoadWorkListRequest() {

    }

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(false);

        return HttpUtils.request(null, "http://accounts.service.example/worklist", params, callback);
    }

}
