/*
 * Opens HttpURLConnection objects through one shared instance and reads their responses into files
 * or byte arrays. Callers get a connection from openConnection or openDirectConnection, which
 * return null when ConnectivityManager reports no active network. They may write a form body with
 * setHeaders, then call getStatusCode, saveToFile, readBytes or readRawBytes. The last three close
 * their streams and disconnect when done, so each connection serves one response. Errors inside
 * these methods are printed rather than thrown, except in setHeaders, and usually show up as null,
 * false or -1.
 */
package cn.seltavex.framework.download2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import cn.seltavex.framework.util.FrameworkConfig;

public final class NetworkFetcher implements HttpGateway {
    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    private static HttpGateway INSTANCE;

    private final Context appContext;

    private NetworkFetcher(Context context) {
        // Holding the application context rather than the caller's keeps this long-lived object
        // from pinning an activity or other short-lived context.
        appContext = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls ignore their argument and return the same
     * instance.
     */
    public static HttpGateway getInstance(Context context) {
        if(INSTANCE == null)
            INSTANCE = new NetworkFetcher(context);
        return INSTANCE;
    }

    /**
     * Opens the exact URL given, with no https rewrite and no method setting, and always asks for
     * a gzip-encoded response. Returns null when there is no active network, the URL cannot be
     * parsed or openConnection throws.
     */
    private HttpURLConnection createConnection(final String url) {
        HttpURLConnection connection = null;
        try {
            URL urlToUse = new URL(url);
            ConnectivityManager cm = (ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                networkInfo.getType();
            }
            else {
                // No active network, so give up before opening anything.
                return null;
            }
            connection = (HttpURLConnection) urlToUse.openConnection();
            // Asking for gzip pairs this connection with readRawBytes, which unwraps a gzip
            // stream.
            connection.setRequestProperty("Accept-Encoding", "gzip");
            // Timeouts are in milliseconds: 15 s to connect and 30 s between reads, the same
            // values openConnection uses.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoInput(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return connection;
    }

    @Override
    public final int getStatusCode(HttpURLConnection httpConnection) {
        // Stays -1 when the connection is null or connecting or reading the status line fails.
        int statusCode = -1;
        try {
            if (httpConnection != null) {
                // getResponseCode sends the request and reads the status line; connect() does
                // nothing if already connected.
                httpConnection.connect();
                statusCode = httpConnection.getResponseCode();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return statusCode;
    }

    @Override
    public final HttpURLConnection openConnection(final String defUrl)
    {
        // With no method given, HttpURLConnection keeps its default, GET.
        return openConnection(defUrl,null);
    }

    @Override
    public final HttpURLConnection openConnection(final String defUrl, final String method) {
        HttpURLConnection connection = null;
        try {
            // as the requests do: https only while the setting allows it
            URL url = new URL(FrameworkConfig.getInstance(appContext).isHttpsEnabled() ? defUrl : defUrl.replace("https:", "http:"));
            ConnectivityManager cm = (ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null)
            {
                connection = (HttpURLConnection) url.openConnection();
                if (method != null)
                {
                    // setDoOutput must be on before connecting; without it getOutputStream in
                    // setHeaders would throw.
                    if (method.equalsIgnoreCase("POST"))
                        connection.setDoOutput(true);
                    // An unknown verb makes setRequestMethod throw ProtocolException, an
                    // IOException. It is caught below with connection already assigned, so the
                    // caller still gets the object.
                    connection.setRequestMethod(method);
                }
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.setDoInput(true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return connection;
    }

    /**
     * Despite the name, writes the map as the request body: entries become key=value joined by &,
     * so {a=1, b=2} gives "a=1&b=2" in the map's iteration order. Keys and values must be Strings
     * or the casts throw. The connection needs doOutput enabled, as openConnection does for POST.
     */
    @Override
    public final void setHeaders(HttpURLConnection connection, HashMap params) throws IOException
    {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            // The separator goes before every entry except the first.
            if (sb.length() > 0) {
                sb.append("&");
            }
            String key = (String) entry.getKey();
            sb.append(key+"=");

            String val = (String) entry.getValue();
            sb.append(val);
        }

        BufferedOutputStream os = new BufferedOutputStream(connection.getOutputStream());
        os.write(sb.toString().getBytes());
        // Closing flushes the buffered bytes to the connection, after which the response can be
        // read.
        os.close();
    }

    @Override
    public final boolean saveToFile(final HttpURLConnection connection, final String path) {
        // Passes the shared no-op listener so the copy loop never needs a null check.
        return saveToFile(connection, path, ProgressListener.NONE);
    }

    /**
     * Streams the body into path, creating missing parent directories first. Returns false only
     * when an IOException occurs, and leaves any partly written file on disk.
     */
    @Override
    public final boolean saveToFile(final HttpURLConnection connection, final String path, final ProgressListener listener) {
        boolean result = true;
        File newQueueFile = new File(path);
        File parentFile = newQueueFile.getParentFile();
        if (parentFile != null)
            parentFile.mkdirs();
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        // Each read fills at most 1024 bytes, and the listener gets the running total: chunks of
        // 1024, 1024 and 452 report 1024, 2048 and 2500.
        byte[] buffer = new byte[1024];

        // -1 when the server sends no length, as with chunked transfer; listeners then see total =
        // -1.
        int total = connection.getContentLength();
        int processed = 0;
        try
        {
            fos = new FileOutputStream(newQueueFile);
            bis = new BufferedInputStream(connection.getInputStream());
            while (true)
            {
                int buflength = bis.read(buffer);
                if(buflength == -1)
                {
                    fos.flush();
                    break;
                }
                else
                {
                    fos.write(buffer, 0, buflength);
                    processed += buflength;
                    listener.onProgress(total,processed);
                    fos.flush();
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            result = false;
        }
        finally
        {
            try
            {
                if (bis != null)
                    bis.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {}
            // Runs on success and failure alike and releases the socket, so the connection cannot
            // be reused afterwards.
            connection.disconnect();
        }

        return result;
    }

    /**
     * Goes through createConnection, with no https rewrite or method setting and with the gzip
     * request header.
     */
    @Override
    public final HttpURLConnection openDirectConnection(final String url)
    {
        return createConnection(url);
    }

    /**
     * Reads the whole body into memory as received, with no gzip decoding. Returns null if
     * getInputStream or a read fails; for an error status, getInputStream throws.
     */
    @Override
    public final byte[] readBytes(final HttpURLConnection connection) {
        byte[] response = null;
        ByteArrayOutputStream baos = null;
        InputStream is = null;
        try
        {
            baos = new ByteArrayOutputStream();
            is = connection.getInputStream();
            int byteRead = -1;
            while ((byteRead = is.read()) != -1)
                baos.write(byteRead);
            response = baos.toByteArray();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally
        {
            try {
                if (is != null)
                    is.close();
                if (baos != null)
                    baos.close();
                if (connection != null)
                    connection.disconnect();
            } catch (IOException e) {}
        }
        connection.disconnect();
        return response;
    }

    /**
     * Same flow as readBytes, but the stream is wrapped in GZIPInputStream, so the body must be
     * gzip data. A plain body fails the header check with an IOException and null is returned.
     */
    @Override
    public final byte[] readRawBytes(final HttpURLConnection connection) {
        byte[] response = null;
        ByteArrayOutputStream baos = null;
        InputStream gzipInput = null;

        try {
            baos = new ByteArrayOutputStream();
            InputStream is = connection.getInputStream();
            gzipInput = new GZIPInputStream(is);

            int byteRead = -1;
            while ((byteRead = gzipInput.read()) != -1)
                baos.write(byteRead);
            response = baos.toByteArray();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally
        {
            try {
                if (gzipInput != null)
                    gzipInput.close();
                if (baos != null)
                    baos.close();
                if (connection != null)
                    connection.disconnect();
            } catch (IOException e) {}
        }

        connection.disconnect();

        return response;
    }
}
