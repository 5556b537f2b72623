package pj.ishuaji.tools.backupandrestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import pj.ishuaji.R;
import stubs.server.StubServer;

/**
 * Job 2: the system backup option screen refuses a name with '*' and an existing name, and hands
 * a good name to ActBackupSys.
 */
@RunWith(RobolectricTestRunner.class)
public class ActBackupSysOptionTest {

    private final File existing = new File("/sdcard/clockworkmod/backup/LDtaken");

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void removeBackup() {
        BackupScreens.delete(existing);
    }

    @Test
    public void badNamesAreRefusedAGoodOneStartsTheBackup() {
        ShadowStatFs.registerStats("/sdcard/", 1000000, 600000, 600000);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();
        existing.mkdirs();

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
    }
}
