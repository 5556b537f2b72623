package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import co.jaldera.framework.utils.TextCallback;

/**
 * A request to the game center server. Subclasses build the parameters and send them in load.
 */
public abstract class ListRequest {

    public abstract Cancelable load(TextCallback callback);

    /**
     * Sends the request; the returned handle cancels it.
     */
    public final Cancelable send(TextCallback callback) {
        return load(callback);
    }
}
