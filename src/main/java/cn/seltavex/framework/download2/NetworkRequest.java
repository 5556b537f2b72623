/*
 * Base for a request whose response is text: subclasses supply the URL and may override the
 * headers, a disable switch, the reader choice and a response hook. fetchAsync and postAsync hand
 * the request to RequestQueue's three-thread pool as a GET or a POST task. When isDisabled returns
 * true nothing is queued and the listener is never called.
 */
package cn.seltavex.framework.download2;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.HashMap;

public abstract class NetworkRequest {
    /**
     * Set by the running task so that abort can disconnect it.
     */
    HttpURLConnection connection;
    boolean cancelled;
    protected final Context appContext;

    public NetworkRequest(Context context) {
        cancelled = false;
        if (context != null)
            appContext = context.getApplicationContext();
        else
            appContext = null;
    }

    protected HashMap getHeaders() {
        return new HashMap();
    }

    protected boolean isDisabled() {
        return false;
    }

    protected boolean useAltReader() {
        return false;
    }

    /**
     * Does nothing unless a connection is open; only then is the request marked cancelled, so
     * aborting before the connection opens leaves cancelled false.
     */
    final void abort() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
            cancelled = true;
        }
    }

    public void onResponse(String result) {
    }

    public abstract String getUrl();

    public final void fetchAsync(ResultListener listener) {
        if (!isDisabled())
            RequestQueue
                    .getInstance()
                    .enqueue(new GetRequestTask(this, listener));
    }

    public final void postAsync(ResultListener listener) {
        if (!isDisabled())
            RequestQueue
                    .getInstance()
                    .enqueue(new PostRequestTask(this, listener));
    }
}
