package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.utils.collection.CollectionManager;

import android.text.TextUtils;

/**
 * Asks for the apps of the local collection by their ids.
 */
public final class CollectionRequest extends ListRequest {

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(false);
        params.put("ids", TextUtils.join(",", CollectionManager.getInstance(GameCenterApp.instance).getItems()));
        return HttpUtils.request(null, "http://api.gamecenter.example/game/collection", params, callback);
    }

}
