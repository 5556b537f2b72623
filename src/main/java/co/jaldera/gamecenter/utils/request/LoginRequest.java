package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

public final class LoginRequest extends ListRequest {

    private final String uuid;
    private final String password;

    public LoginRequest(String uuid, String password) {
        this.uuid = uuid;
        this.password = password;
    }

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(false);
        params.put("uuid", uuid);
        params.put("password", password);
        return HttpUtils.request(null, "http://accounts.service.example/login", params, callback);
    }

}
