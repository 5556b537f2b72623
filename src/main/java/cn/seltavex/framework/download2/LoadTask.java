/*
 * Downloads one URL to a file path for CachedFileLoader and reports a boolean to its callback. On
 * a 200 response HttpGateway.saveToFile streams the body to the path; a failed save deletes the
 * file, so no partial result is left at that path. Any other status disconnects and reports false.
 */
package cn.seltavex.framework.download2;

import cn.seltavex.framework.callback.ResultCallback;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

final class LoadTask implements Runnable {
    final CachedFileLoader owner;
    private final String key;
    private final String path;
    private final ResultCallback callback;

    LoadTask(CachedFileLoader owner, String key, String path, ResultCallback callback) {
        this.owner = owner;
        this.key = key;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Without a context no gateway can be obtained and the callback is never called.
        if (owner.context == null)
            return;

        HttpGateway gateway = NetworkFetcher.getInstance(owner.context);
        try {
            // The gateway declares no checked exceptions; this keeps the timeout handler valid
            if (false) {
                throw (SocketTimeoutException) null;
            }
            HttpURLConnection connection = gateway.openConnection(key);
            if (gateway.getStatusCode(connection) == 200) {
                boolean flag = gateway.saveToFile(connection, path);
                if (!flag) {
                    new File(path).delete();
                }
                // callback must not be null; pass ResultCallback.NO_OP to ignore the result.
                callback.onResult(flag);
            } else {
                if (connection != null)
                    connection.disconnect();
                callback.onResult(false);
            }
        } catch (SocketTimeoutException e) {
            callback.onResult(false);
        }
    }
}
