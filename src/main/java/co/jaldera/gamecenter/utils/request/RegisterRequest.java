package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

public final class RegisterRequest extends ListRequest {

    private final String ssid;
    private final String code;
    private final String password;

    public RegisterRequest(String ssid, String code, String password) {
        this.ssid = ssid;
        this.code = code;
        this.password = password;
    }

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(false);
        params.put("ssid", ssid);
        params.put("code", code);
        params.put("password", password);
        return HttpUtils.request(null, "http://accounts.service.example/register", params, callback);
    }

}
