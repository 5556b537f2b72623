package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

public final class ResetRequest extends ListRequest {

    private final String uuid;
    private final String password;
    private final String ssid;

    public ResetRequest(String uuid, String password, String ssid) {
        this.uuid = uuid;
        this.password = password;
        this.ssid = ssid;
    }

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(false);
        params.put("uuid", uuid);
        params.put("password", password);
        params.put("ssid", ssid);
        return HttpUtils.request(null, "http://accounts.service.example/reset", params, callback);
    }

}
