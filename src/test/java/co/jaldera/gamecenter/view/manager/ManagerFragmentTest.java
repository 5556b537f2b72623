package co.jaldera.gamecenter.view.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.utils.DownloadTaskFactory;
import co.jaldera.gamecenter.utils.FileType;
import co.jaldera.gamecenter.view.main.ActMyGame;
import co.jaldera.gamecenter.view.notify.NotifyReceiver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A finished game center download is listed in "My games" (the desktop entry ActMyGame), and the
 * notification's button for it opens the installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class ManagerFragmentTest {

	@Test
	public void finishedDownloadIsListedAndInstalledFromTheNotification() throws Exception {
		final byte[] apk = new byte[20000];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/tetris.apk", new HttpHandler() {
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
			GameCenterApp app = GameCenterApp.instance;
			File path = new File(app.getCacheDir(), "tetris.apk");
			DownloadInfo info = DownloadTaskFactory.create(12L, "俄罗斯方块",
					"http://127.0.0.1:" + server.getAddress().getPort() + "/tetris.apk", FileType.Apk,
					path.getAbsolutePath(), "http://files.example/tetris.png", "com.example.tetris");
			DownloadManager manager = DownloadManager.init(app);
			manager.addTask(info);
			manager.start(12L);
			long end = System.currentTimeMillis() + 10000;
			while (manager.find(12L).getState() != DownloadState.Complete && System.currentTimeMillis() < end) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(DownloadState.Complete, manager.find(12L).getState());

			ActMyGame activity = Robolectric.buildActivity(ActMyGame.class).setup().get();
			for (int i = 0; i < 50; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.elv_complete);
			assertEquals(1, list.getExpandableListAdapter().getGroupCount());
			android.view.View row = list.getExpandableListAdapter().getGroupView(0, false, null, list);
			assertEquals("俄罗斯方块", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());

			Intent button = new Intent("co.jaldera.gamecenter.action.notify");
			button.putExtra("_id", 12L);
			button.putExtra("_path", path.getAbsolutePath());
			new NotifyReceiver().onReceive(app, button);
			Intent install = shadowOf(app).getNextStartedActivity();
			while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
				install = shadowOf(app).getNextStartedActivity();
			}
			assertTrue(install != null);
			assertEquals("application/vnd.android.package-archive", install.getType());
		} finally {
			server.stop(0);
			DownloadManager.release();
		}
	}
}
