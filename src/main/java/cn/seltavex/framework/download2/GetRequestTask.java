/*
 * Performs an asynchronous GET for a NetworkRequest and reports the body as text through a
 * ResultListener. When the framework config disables HTTPS the URL is downgraded to http, then
 * opened through HttpGateway with either the direct or the normal connection, depending on
 * useAltReader. The open connection is stored on the request, so abort can disconnect it and mark
 * the request cancelled. A 200 response with a body goes to onResponse before the listener sees
 * Good.
 */
package cn.seltavex.framework.download2;

import android.text.TextUtils;

import cn.seltavex.framework.util.FrameworkConfig;

import java.net.SocketTimeoutException;

final class GetRequestTask implements Runnable {
    final NetworkRequest request;
    private final ResultListener callback;

    GetRequestTask(NetworkRequest request, ResultListener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (request.appContext == null
                || TextUtils.isEmpty(request.getUrl())) {
            // A missing context or an empty URL ends as Invalid with an empty string; a null
            // listener gets no call.
            if (callback != null) {
                callback.onResult("", ResultStatus.Invalid);
            }
            return;
        }
        FrameworkConfig config;
        String url;

        config = FrameworkConfig.getInstance(request.appContext);
        // replace swaps every "https:" in the string, not only the scheme.
        if (!config.isHttpsEnabled())
            url = request.getUrl().replace("https:", "http:");
        else
            url = request.getUrl();

        // A request cancelled before its connection opens returns without any listener call.
        if (request.appContext == null || request.cancelled)
            return;

        ResultListener listener = callback;

        // From here on a null listener is replaced by NO_OP, so the result calls below need no
        // null checks.
        if (listener == null)
            listener = ResultListener.NO_OP;
        HttpGateway gateway;
        gateway = NetworkFetcher.getInstance(request.appContext);
        try {
            // The gateway declares no checked exceptions; this keeps the timeout handler valid
            if (false) {
                throw (SocketTimeoutException) null;
            }
            if (request.useAltReader()) {
                request.connection = gateway.openDirectConnection(url);
            } else {
                request.connection = gateway.openConnection(url);
            }

            if (request.connection != null) {
                // A cancel can arrive while the connection is opening; abort then disconnects it
                // and no result is reported.
                if (request.cancelled) {
                    request.abort();
                    return;
                }
                // Timeouts are set on the already opened connection: 30 s per read and 15 s to
                // connect.
                request.connection.setReadTimeout(30000);
                request.connection.setConnectTimeout(15000);
                if (gateway.getStatusCode(request.connection) == 200) {
                    byte buffer[];
                    if (request.useAltReader()) {
                        buffer = gateway.readRawBytes(request.connection);
                    } else {
                        buffer = gateway.readBytes(request.connection);
                    }

                    if (buffer != null) {
                        // new String(byte[]) decodes with the platform default charset.
                        String result = new String(buffer);
                        request.onResponse(result);
                        listener.onResult(result, ResultStatus.Good);
                    } else if (request.useAltReader()) {
                        new FallbackRequest(request, request.appContext, url).fetchAsync(listener);
                    } else {
                        listener.onResult("", ResultStatus.Invalid);
                    }
                } else {
                    // A non-200 reply aborts the request, which also marks it cancelled.
                    request.abort();
                    listener.onResult("", ResultStatus.Invalid);
                }
            } else {
                listener.onResult("", ResultStatus.Invalid);
            }
        } catch (SocketTimeoutException e) {
            listener.onResult("", ResultStatus.Timeout);
            return;
        }
    }
}
