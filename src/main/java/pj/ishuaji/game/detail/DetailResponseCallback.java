/*
 * Handles the network reply for a game detail request. A body whose JSON "code" is 1 is cached
 * under the request URL and handed to the listener as the message. A null body, any other code or
 * JSON that fails to parse reaches the listener as NOREQUEST.
 */
package pj.ishuaji.game.detail;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class DetailResponseCallback implements ResultListener {
    final GameDetailLoader loader;

    DetailResponseCallback(GameDetailLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onResult(String response, ResultStatus status) {
        // Rebuilds the request only to get its URL, which is the same cache key
        // GameDetailLoader.load looks up before fetching.
        String url = new GameDetailRequest(loader.activity, loader.gameId)
                .getUrl();
        // A null or unparsable body is reported as NOREQUEST.
        if (response == null) {
            loader.listener.onDetailLoaded(LoadState.NOREQUEST);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int statusCode = jsonObject.getInt("code");
                if (statusCode == 1 && response != null) {
                    // Passes the same jsonCallback that load uses when it checks and reads this
                    // key.
                    loader.cacheManager.save(url, response, loader.jsonCallback);
                    loader.listener.onDetailMessage(response);
                } else {
                    loader.listener.onDetailLoaded(LoadState.NOREQUEST);
                }
            } catch (JSONException e) {
                loader.listener.onDetailLoaded(LoadState.NOREQUEST);
                e.printStackTrace();
            }
        }
    }
}
