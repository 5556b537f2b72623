/*
 * Performs an asynchronous POST for a NetworkRequest, with the same URL and cancellation checks as
 * the GET task, and reports the response body as text. The connection is opened with method POST,
 * connected, given the request's headers, and read only on a 200 reply. Unlike the GET task,
 * failures after the connection opens pass a null result, any Exception is caught, and a null
 * listener gets no call.
 */
package cn.seltavex.framework.download2;

import android.text.TextUtils;

import cn.seltavex.framework.util.FrameworkConfig;

import java.net.SocketTimeoutException;

final class PostRequestTask implements Runnable {
    final NetworkRequest request;
    private final ResultListener callback;

    PostRequestTask(NetworkRequest request, ResultListener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (request.appContext == null
                || TextUtils.isEmpty(request.getUrl())) {
            // The early Invalid result carries an empty string, unlike the null used for later
            // failures.
            if (callback != null) {
                callback.onResult("", ResultStatus.Invalid);
            }
            return;
        }
        String url;

        FrameworkConfig config = FrameworkConfig.getInstance(request.appContext);
        if (!config.isHttpsEnabled())
            url = request.getUrl().replace("https:", "http:");
        else
            url = request.getUrl();

        if (request.appContext == null || request.cancelled)
            return;

        ResultListener listener = callback;
        HttpGateway gateway = NetworkFetcher.getInstance(request.appContext);
        try {
            request.connection = gateway.openConnection(url, "POST");
            if (request.connection != null) {
                // A cancel that arrived while the connection was opening aborts it with no
                // listener call.
                if (request.cancelled) {
                    request.abort();
                } else {
                    request.connection.connect();
                    // The request's headers are applied only after connect has been called.
                    gateway.setHeaders(request.connection, request.getHeaders());
                    if (request.connection.getResponseCode() == 200) {
                        byte buffer[] = gateway.readBytes(request.connection);
                        // If readBytes returns null this throws, and the catch below reports
                        // Invalid.
                        String result = new String(buffer);
                        request.onResponse(result);
                        if (listener != null) listener.onResult(result, ResultStatus.Good);
                    } else {
                        request.abort();
                        if (listener != null) listener.onResult(null, ResultStatus.Invalid);
                    }
                }
            }
        } catch (SocketTimeoutException e) {
            if (listener != null) listener.onResult(null, ResultStatus.Timeout);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) listener.onResult(null, ResultStatus.Invalid);
        }
    }
}
