package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

/**
 * Loads the game center's switches for the channel from the server.
 */
public final class ConfigLoader extends ListRequest {

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(false);
        return HttpUtils.request(null, "http://api.gamecenter.example/game/config", params, callback);
    }

}
