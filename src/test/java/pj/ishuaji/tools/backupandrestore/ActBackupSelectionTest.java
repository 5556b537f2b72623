package pj.ishuaji.tools.backupandrestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;

import pj.ishuaji.R;
import stubs.server.StubServer;

/**
 * Job 3: the restore option's browse button lists the backups under clockworkmod/backup; a tap
 * chooses one (refused at 10 % battery, started at 80 %), and a long press deletes one after two
 * confirmations.
 */
@RunWith(RobolectricTestRunner.class)
public class ActBackupSelectionTest {

    private final File first = new File("/sdcard/clockworkmod/backup/LD20240101_080000");
    private final File second = new File("/sdcard/clockworkmod/backup/LD20240202_090000");

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void removeBackups() {
        BackupScreens.delete(first);
        BackupScreens.delete(second);
    }

    private static void battery(int level) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browseChooseAndDelete() throws Exception {
        first.mkdirs();
        new File(first, "system.img").createNewFile();
        second.mkdirs();
        new File(second, "data.tar").createNewFile();

        ActRestoreSysOption option = Robolectric.buildActivity(ActRestoreSysOption.class).setup().get();
        option.findViewById(R.id.android_data_source).performClick();
        ActBackupSelection selection = BackupScreens.follow(option, ActBackupSelection.class);
        ListView list = (ListView) selection.findViewById(R.id.backup_list);
        assertEquals(2, list.getAdapter().getCount());

        battery(10);
        shadowOf(list).performItemClick(0);
        Intent choice = shadowOf(selection).peekNextStartedActivity();
        ActRestoreSysOption chosen = BackupScreens.follow(selection, ActRestoreSysOption.class);
        assertEquals(((BackupEntry) list.getAdapter().getItem(0)).name,
                String.valueOf(((TextView) chosen.findViewById(R.id.android_data_source)).getText()));
        chosen.findViewById(R.id.android_button_start).performClick();
        assertEquals(chosen.getString(R.string.restore_status_no_space), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chosen).getNextStartedActivity());
        battery(80);
        chosen = Robolectric.buildActivity(ActRestoreSysOption.class, choice).setup().get();
        chosen.findViewById(R.id.android_button_start).performClick();
        Intent restore = shadowOf(chosen).getNextStartedActivity();
        assertEquals(ActRestoreSys.class.getName(), restore.getComponent().getClassName());
        assertEquals(((BackupEntry) list.getAdapter().getItem(0)).path, restore.getStringExtra("_data"));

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
