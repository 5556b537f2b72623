package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

public final class ProtectionRequest extends ListRequest {

    private final String question;
    private final String answer;

    public ProtectionRequest(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(true);
        params.put("question", question);
        params.put("answer", answer);
        return HttpUtils.request(null, "http://accounts.service.example/protection", params, callback);
    }

}
