package pj.ishuaji.tools.backupandrestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.splash.ActSplash;
import stubs.server.StubServer;

/**
 * Job 3: the restore option's browse button lists the backups under clockworkmod/backup; a tap
 * chooses one (refused at 10 % battery), whose restore script goes to the root shell before the
 * reboot into recovery; a long press deletes a backup after two confirmations.
 */
@RunWith(RobolectricTestRunner.class)
public class ActBackupSelectionTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void browseChooseRestoreAndDelete() throws Exception {
        ShadowBuild.setModel("MI 2");
        BackupScreens.phone(80);
        File backups = new File(Environment.getExternalStorageDirectory(), "clockworkmod/backup");
        File first = new File(backups, "LD20240101_080000");
        File second = new File(backups, "LD20240202_090000");
        first.mkdirs();
        new File(first, "system.img").createNewFile();
        second.mkdirs();
        new File(second, "data.tar").createNewFile();

        ActRestoreSysOption option = Robolectric.buildActivity(ActRestoreSysOption.class).setup().get();
        option.findViewById(R.id.android_data_source).performClick();
        ActBackupSelection selection = BackupScreens.follow(option, ActBackupSelection.class);
        ListView list = (ListView) selection.findViewById(R.id.backup_list);
        assertEquals(2, list.getAdapter().getCount());

        BackupScreens.phone(10);
        shadowOf(list).performItemClick(0);
        Intent choice = shadowOf(selection).peekNextStartedActivity();
        ActRestoreSysOption chosen = BackupScreens.follow(selection, ActRestoreSysOption.class);
        assertEquals(((BackupEntry) list.getAdapter().getItem(0)).name,
                String.valueOf(((TextView) chosen.findViewById(R.id.android_data_source)).getText()));
        chosen.findViewById(R.id.android_button_start).performClick();
        assertEquals(chosen.getString(R.string.restore_status_no_space), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chosen).getNextStartedActivity());
        BackupScreens.phone(80);
        chosen = Robolectric.buildActivity(ActRestoreSysOption.class, choice).setup().get();
        chosen.findViewById(R.id.android_button_start).performClick();
        Intent restore = shadowOf(chosen).getNextStartedActivity();
        assertEquals(ActRestoreSys.class.getName(), restore.getComponent().getClassName());
        String chosenPath = ((BackupEntry) list.getAdapter().getItem(0)).path;
        assertEquals(chosenPath, restore.getStringExtra("_data"));

        // the phone's flash support (recovery image and its MD5), as the splash loads it
        Robolectric.buildActivity(ActSplash.class).setup();
        BackupScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return SoftApplication.getAppConfig() != null;
            }
        }, 5000);
        File suLog = new File(System.getenv("SU_LOG"));
        long logStart = suLog.length();
        final ActRestoreSys restoring = Robolectric.buildActivity(ActRestoreSys.class, restore).setup().get();
        BackupScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return restoring.isFinishing();
            }
        }, 30000);
        String log = new String(Files.readAllBytes(suLog.toPath()), StandardCharsets.UTF_8).substring((int) logStart);
        assertTrue(log, log.contains("restore_rom(\"/clockworkmod/backup/" + new File(chosenPath).getName() + "\");"));
        assertTrue(log, log.contains("toolbox reboot recovery"));
        assertTrue(new File("/sdcard/ishuaji/.public/.restoreSysFlag").delete());

        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        Dialog info = ShadowDialog.getLatestDialog();
        info.findViewById(R.id.ok).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ok_button).performClick();
        final File deleted = new File(((BackupEntry) list.getAdapter().getItem(1)).path);
        BackupScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return !deleted.exists();
            }
        }, 5000);
        assertFalse(deleted.exists());
    }
}
