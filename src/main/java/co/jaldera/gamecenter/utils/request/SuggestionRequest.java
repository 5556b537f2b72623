package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

public final class SuggestionRequest extends ListRequest {

    private final String content;
    private final String email;

    public SuggestionRequest(String content, String email) {
        this.content = content;
        this.email = email;
    }

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(false);
        params.put("content", content);
        params.put("email", email);
        return HttpUtils.request(null, "http://api.gamecenter.example/game/suggestion", params, callback);
    }

}
