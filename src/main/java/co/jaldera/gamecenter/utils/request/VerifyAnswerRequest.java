package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

public final class VerifyAnswerRequest extends ListRequest {

    private final String uuid;
    private final String ssid;
    private final String answer;

    public VerifyAnswerRequest(String uuid, String ssid, String answer) {
        this.uuid = uuid;
        this.ssid = ssid;
        this.answer = answer;
    }

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(false);
        params.put("uuid", uuid);
        params.put("ssid", ssid);
        params.put("answer", answer);
        return HttpUtils.request(null, "http://accounts.service.example/verify", params, callback);
    }

}
