/*
 * Abstracts the HTTP operations the download code needs: opening connections with or without an
 * explicit method, reading the status code and the body, setting headers, and saving a body to a
 * file with an optional progress listener.
 */
package cn.seltavex.framework.download2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;

public interface HttpGateway {
    int getStatusCode(HttpURLConnection connection);

    byte[] readBytes(HttpURLConnection connection);

    byte[] readRawBytes(HttpURLConnection connection);

    HttpURLConnection openConnection(String url);

    HttpURLConnection openDirectConnection(String url);

    void setHeaders(HttpURLConnection connection, HashMap headers) throws IOException;

    HttpURLConnection openConnection(String url, String method);

    boolean saveToFile(HttpURLConnection connection, String path, ProgressListener listener);

    boolean saveToFile(HttpURLConnection connection, String path);
}
