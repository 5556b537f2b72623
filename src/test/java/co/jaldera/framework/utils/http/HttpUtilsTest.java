package co.jaldera.framework.utils.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import co.jaldera.framework.utils.TextCallback;

import com.loopj.android.http.RequestParams;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * A request sends its parameters and hands the body to onSuccess; an empty url gives onEmpty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpUtilsTest {

    @Test
    public void requestSendsParamsAndDeliversBody() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game/list/new", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = ("query=" + exchange.getRequestURI().getQuery()).getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            RecordingCallback callback = new RecordingCallback();
            RequestParams params = new RequestParams();
            params.put("page", "2");
            HttpUtils.request(context, "http://127.0.0.1:" + server.getAddress().getPort() + "/game/list/new",
                    params, callback);
            long end = System.currentTimeMillis() + 10000;
            while (callback.result.length() == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("success:query=page=2", callback.result.toString());

            RecordingCallback empty = new RecordingCallback();
            HttpUtils.request(context, "", params, empty);
            assertEquals("empty", empty.result.toString());
        } finally {
            server.stop(0);
        }
    }

    static final class RecordingCallback extends TextCallback {
        final StringBuffer result = new StringBuffer();

        @Override
        public void onSuccess(String xml) {
            result.append("success:").append(xml);
        }

        @Override
        public void onEmpty() {
            result.append("empty");
        }
    }
}
