package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

/**
 * Asks the game center server for the newest version of the game center.
 */
public final class UpdateChecker {

    public final Cancelable check(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(false);
        return HttpUtils.request(null, "http://api.gamecenter.example/update", params, callback);
    }

}
