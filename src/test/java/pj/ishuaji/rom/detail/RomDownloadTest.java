package pj.ishuaji.rom.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import framework.device.DeviceInfo;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.flash.rom.ActFlashRomOption;
import pj.ishuaji.flash.rom.RomFileInfo;
import pj.ishuaji.view.ConfirmDialog;
import stubs.server.StubServer;
import pj.ishuaji.game.StoreScreens;

/**
 * Job 3, download: the download button saves the ROM to /sdcard/ishuaji/rom/NAME+ID.zip; once done
 * "start flashing" reads the zip's build.prop, asks, and opens the flash option with the ROM.
 * Without an SD card it only says so.
 */
@RunWith(RobolectricTestRunner.class)
public class RomDownloadTest {

    private static final File ZIP = new File("/sdcard/ishuaji/rom/HUAWEI_C8813_rom_15001.zip");

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void removeZip() {
        ZIP.delete();
        new File(ZIP.getPath() + ".tmp").delete();
    }

    private static ActRomDetail open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActRomDetail.class);
        intent.putExtra("id", 5001L);
        intent.putExtra("iconUrl", "http://files.example/icons/rom_5001.png");
        final ActRomDetail detail = Robolectric.buildActivity(ActRomDetail.class, intent).setup().get();
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(R.id.version_detail_frame).getVisibility() == View.VISIBLE
                        && detail.shareUrl != null;
            }
        }, 10000);
        return detail;
    }

    @Test
    public void downloadThenFlashOption() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        removeZip();
        final ActRomDetail detail = open();
        assertEquals("下载", ((TextView) detail.findViewById(R.id.download_btn_txt)).getText().toString());
        detail.findViewById(R.id.version_down_linear_down).performClick();
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                DownloadTask task = SoftApplication.instance2.getDownloadManager().getTask(5001, TaskType.Rom);
                return task != null && task.status == DownloadStatus.Complete
                        && "开始刷机".equals(((TextView) detail.findViewById(R.id.download_btn_txt)).getText().toString());
            }
        }, 20000);
        assertTrue(ZIP.exists());
        assertEquals(ZIP.getPath(), SoftApplication.instance2.getDownloadManager().getTask(5001, TaskType.Rom).filePath);

        detail.findViewById(R.id.version_down_linear_down).performClick();
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d instanceof ConfirmDialog && d.isShowing();
            }
        }, 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        Intent flash = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActFlashRomOption.class.getName(), flash.getComponent().getClassName());
        assertTrue(flash.getSerializableExtra("_data") instanceof RomFileInfo);
        assertEquals("HUAWEI HUAWEI C8813", ((DeviceInfo) flash.getSerializableExtra("_romInfo")).name);
    }

    @Test
    public void noSdCardNoDownload() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ActRomDetail detail = open();
        detail.findViewById(R.id.version_down_linear_down).performClick();
        assertEquals("未检测到SD卡，无法下载", ShadowToast.getTextOfLatestToast());
        assertNull(SoftApplication.instance2.getDownloadManager().getTask(5001, TaskType.Rom));
    }
}
