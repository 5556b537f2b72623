package pj.ishuaji.tools.backupandrestore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pj.ishuaji.R;
import stubs.server.Request;
import stubs.server.StubServer;

/**
 * Job 1: the hub's six buttons open the six option screens, each after its usage ping.
 */
@RunWith(RobolectricTestRunner.class)
public class ActBackupAndRestoreTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void sixButtonsOpenTheirScreens() throws Exception {
        BackupScreens.phone(80);
        ActBackupAndRestore hub = Robolectric.buildActivity(ActBackupAndRestore.class).setup().get();
        int[] buttons = { R.id.backup_sys, R.id.restore_sys, R.id.backup_private, R.id.restore_private,
                R.id.backup_apk, R.id.restore_apk };
        Class<?>[] screens = { ActBackupSysOption.class, ActRestoreSysOption.class, ActBackupPrivateOption.class,
                ActRestorePrivateOption.class, ActBackupApkOption.class, ActRestoreApkOption.class };
        StubServer.clearRequests();
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            BackupScreens.follow(hub, screens[i].asSubclass(Activity.class));
        }
        BackupScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return StubServer.requests("/stat/funstat.json").size() >= 6;
            }
        }, 5000);
        Set<String> funIds = new TreeSet<String>();
        for (Request r : StubServer.requests("/stat/funstat.json")) {
            funIds.add(r.param("funid"));
        }
        assertEquals("[33, 35, 37, 39, 41, 43]", funIds.toString());
    }
}
