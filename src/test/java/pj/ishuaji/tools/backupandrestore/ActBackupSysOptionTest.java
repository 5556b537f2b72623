package pj.ishuaji.tools.backupandrestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.splash.ActSplash;
import stubs.server.StubServer;

/**
 * Job 2: the system backup option screen refuses a name with '*' and an existing name; a good
 * name is backed up: the recovery image is fetched, the backup script goes to the root shell,
 * .backupSysFlag is written and the phone reboots into recovery.
 */
@RunWith(RobolectricTestRunner.class)
public class ActBackupSysOptionTest {

    private static final File SU_LOG = new File(System.getenv("SU_LOG"));
    private static final File FLAG = new File("/sdcard/ishuaji/.public/.backupSysFlag");
    private final File existing = new File("/sdcard/clockworkmod/backup/LDtaken");
    private final File mine = new File("/sdcard/clockworkmod/backup/LDmine");

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void removeBackup() {
        BackupScreens.delete(existing);
        BackupScreens.delete(mine);
        FLAG.delete();
    }

    @Test
    public void badNamesAreRefusedAGoodOneIsBackedUp() throws Exception {
        ShadowBuild.setModel("MI 2");
        BackupScreens.phone(80);
        existing.mkdirs();
        // the app's folder on the card, as the phone's root shell makes it (the stand-in only logs that)
        FLAG.getParentFile().mkdirs();

        ActBackupSysOption option = Robolectric.buildActivity(ActBackupSysOption.class).setup().get();
        TextView name = (TextView) option.findViewById(R.id.txt_backupname_input);
        assertEquals(17, name.getText().length());

        name.setText("my*backup");
        option.findViewById(R.id.buttom_startbackup).performClick();
        assertEquals(option.getString(R.string.act_backupSysOption_error_dirNameContainChinese), ShadowToast.getTextOfLatestToast());
        name.setText("LDtaken");
        option.findViewById(R.id.buttom_startbackup).performClick();
        assertEquals(option.getString(R.string.act_backupSysOption_error_dirNameExist), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(option).getNextStartedActivity());

        name.setText("LDmine");
        option.findViewById(R.id.buttom_startbackup).performClick();
        Intent started = shadowOf(option).getNextStartedActivity();
        assertEquals(ActBackupSys.class.getName(), started.getComponent().getClassName());
        assertEquals("LDmine", started.getStringExtra("_backupDirName"));

        // the phone's flash support (recovery image and its MD5), as the splash loads it
        Robolectric.buildActivity(ActSplash.class).setup();
        BackupScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return SoftApplication.getAppConfig() != null;
            }
        }, 5000);
        final long logStart = SU_LOG.length();
        final ActBackupSys backup = Robolectric.buildActivity(ActBackupSys.class, started).setup().get();
        BackupScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return backup.isFinishing();
            }
        }, 30000);
        assertEquals(backup.getString(R.string.backup_status_opt_show_confirm_title), ShadowToast.getTextOfLatestToast());
        assertTrue(FLAG.exists());
        String log = new String(Files.readAllBytes(SU_LOG.toPath()), StandardCharsets.UTF_8).substring((int) logStart);
        assertTrue(log, log.contains("/sdcard/clockworkmod/backup/LDmine"));
        assertTrue(log, log.contains("toolbox reboot recovery"));
    }
}
