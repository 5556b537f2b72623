package co.jaldera.framework.utils.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * A started download goes Waiting, Downloading, Complete; the row keeps Complete across a restart
 * of the manager, and an installed package drops its finished row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadManagerTest {

    @Test
    public void downloadIsStoredAndFinishedRowRemovedForPackage() throws Exception {
        final byte[] apk = new byte[100000];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, apk.length);
                OutputStream out = exchange.getResponseBody();
                out.write(apk);
                out.close();
            }
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            File path = new File(context.getCacheDir(), "game.apk");
            final StringBuffer events = new StringBuffer();
            DownloadManager.addListener(new RecordingListener(events));

            DownloadInfo info = new DownloadInfo();
            info.id = 40;
            info.name = "game";
            info.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
            info.path = path.getAbsolutePath();
            info.extra2 = "com.example.game";
            DownloadManager manager = DownloadManager.init(context);
            manager.addTask(info);
            manager.start(40);
            long end = System.currentTimeMillis() + 10000;
            while (!events.toString().endsWith("complete ") && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertTrue(events.toString(), events.toString().startsWith("waiting start "));
            assertTrue(events.toString(), events.toString().endsWith("complete "));
            assertEquals(apk.length, path.length());

            DownloadManager.release();
            manager = DownloadManager.init(context);
            DownloadInfo stored = manager.find(40);
            assertEquals(DownloadState.Complete, stored.getState());
            assertEquals(apk.length, stored.getCurrentSize());
            assertEquals(1, manager.getCompletedDownloads().size());

            manager.handlePackage("com.example.game");
            DownloadManager.release();
            assertNull(DownloadManager.init(context).find(40));
            assertTrue(path.exists());
        } finally {
            DownloadManager.release();
            server.stop(0);
        }
    }

    static final class RecordingListener implements DownloadListener {
        private final StringBuffer events;
        private boolean started = false;

        RecordingListener(StringBuffer events) {
            this.events = events;
        }

        @Override
        public void onDownloadStart(DownloadInfo downloadInfo, long currentSize, long totalSize, int type,
                String mimeType, String fileName) {
            // Progress is reported through onDownloadStart too; only the first one is recorded.
            if (!started) events.append("start ");
            started = true;
        }

        @Override
        public void onPause(DownloadInfo downloadInfo) {
            events.append("pause ");
        }

        @Override
        public void onCancel(DownloadInfo downloadInfo) {
            events.append("cancel ");
        }

        @Override
        public void onDownloadComplete(DownloadInfo downloadInfo) {
            events.append("complete ");
        }

        @Override
        public void onWaiting(DownloadInfo downloadInfo) {
            events.append("waiting ");
        }

        @Override
        public void onError(DownloadInfo downloadInfo) {
            events.append("error ");
        }

        @Override
        public void onInstalling(DownloadInfo downloadInfo) {
        }

        @Override
        public void onInstalled(DownloadInfo downloadInfo) {
        }

        @Override
        public void onFinished(DownloadInfo downloadInfo) {
        }
    }
}
