package cn.seltavex.framework.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.util.Md5Util;

/**
 * A paused record resumes from its partial file with a Range request to a local server, completes
 * with the whole file, and its row says Complete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadStoreTest {
    private HttpServer server;
    private volatile String range;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void resumesPausedDownloadToCompletion() throws Exception {
        final byte[] body = new byte[300000];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i * 31);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rom.zip", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                range = exchange.getRequestHeaders().getFirst("Range");
                int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.indexOf('-')));
                exchange.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
                OutputStream out = exchange.getResponseBody();
                out.write(body, from, body.length - from);
                out.close();
            }
        });
        server.start();

        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dl/rom.zip");
        file.getParentFile().mkdirs();
        FileOutputStream partial = new FileOutputStream(file.getPath() + ".tmp");
        partial.write(body, 0, 100000);
        partial.close();

        DownloadTask task = new DownloadTask(7, "rom", file.getPath(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/rom.zip", null, 3, "pkg", "", "");
        task.downloadedBytes = 100000;
        task.totalBytes = body.length;
        task.status = DownloadStatus.Pause;

        DownloadStore store = DownloadStoreFactory.get(RuntimeEnvironment.getApplication());
        final CountDownLatch done = new CountDownLatch(1);
        store.addListener(new CompleteListener(done));
        store.saveTask(task);
        store.startTask(7, 3, null);

        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals("bytes=100000-299999", range);
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        assertEquals(DownloadStatus.Complete, store.getTask(7, 3).status);
        assertEquals(1, store.getFinished().size());

        DownloadManager manager = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        manager.executor.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get(10, TimeUnit.SECONDS);
        List<DownloadTask> rows = manager.dao.queryAll();
        assertEquals(1, rows.size());
        assertEquals(DownloadStatus.Complete, rows.get(0).status);
        assertEquals(body.length, rows.get(0).downloadedBytes);
        assertEquals(Md5Util.getFileMd5(file), Md5Util.computeHash(file));
    }

    private static final class CompleteListener implements DownloadObserver {
        private final CountDownLatch done;

        CompleteListener(CountDownLatch done) {
            this.done = done;
        }

        public void onStart(DownloadTask task) {
        }

        public void onProgress(DownloadTask task) {
        }

        public void onComplete(DownloadTask task) {
            done.countDown();
        }

        public void onError(DownloadTask task) {
        }

        public void onPause(DownloadTask task) {
        }

        public void onCancel(DownloadTask task) {
        }
    }
}
