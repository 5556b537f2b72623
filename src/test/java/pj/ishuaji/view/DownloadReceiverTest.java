package pj.ishuaji.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;
import stubs.server.StubServer;

/** Job 4: tapping the download notification shows the dialog, which installs the finished APK. */
@RunWith(RobolectricTestRunner.class)
public class DownloadReceiverTest {

    @Test
    public void finishedDownloadOpensTheInstaller() throws Exception {
        StubServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://files.example/apps/wallpaper.apk";
        File apk = new File(app.getCacheDir(), "wallpaper.apk");
        InputStream in = new URL(url).openStream();
        Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        in.close();
        DownloadTask task = DownloadTaskFactory.createTask("示例壁纸".hashCode(), "示例壁纸", apk.getAbsolutePath(), url, "",
                TaskType.Dialog);
        task.status = DownloadStatus.Complete;
        SoftApplication.instance2.getDownloadManager().saveTask(task);

        Intent tapped = new Intent(app, DownloadReceiver.class);
        tapped.putExtra("_displayName", "示例壁纸");
        tapped.putExtra("_downUrl", url);
        tapped.putExtra("_savePath", apk.getAbsolutePath());
        new DownloadReceiver().onReceive(app, tapped);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadDialog);

        Intent install = null;
        long end = System.currentTimeMillis() + 10000;
        while (install == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(app).getNextStartedActivity();
            Thread.sleep(30);
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
