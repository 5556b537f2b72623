package pj.ishuaji.commucation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.seltavex.framework.util.ByteCodec;

import pj.ishuaji.R;
import pj.ishuaji.tools.ToolsScreens;

/**
 * Job 7: the PC's commands write the meta file and open the link screen, which follows the cable,
 * and unpack the bundle the PC pushed.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenBeanCmdTest {

    @Test
    public void metaDataThenLinkScreenUntilUnplugged() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File meta = new File(app.getCacheDir(), "meta");
        Intent init = new Intent("pj.ishuaji.action.GREENBEAN_CMD");
        init.putExtra("GreenBeanCmd", "MetaDataInit");
        init.putExtra("GreenBeanExtra_1", meta.getAbsolutePath());
        new GreenBeanCmdReceiver().onReceive(app, init);
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
                return !sent.isEmpty() && sent.get(sent.size() - 1).hasExtra("GreenBeanCmd");
            }
        }, 10000);
        JSONObject json = new JSONObject(new String(Files.readAllBytes(meta.toPath()), StandardCharsets.UTF_8));
        assertEquals(Build.MODEL, json.getString("dev_type"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent done = sent.get(sent.size() - 1);
        assertEquals("ActCommucationSuccess", done.getStringExtra("GreenBeanCmd"));

        Intent start = new Intent("pj.ishuaji.action.GREENBEAN_CMD");
        start.putExtra("GreenBeanCmd", "ActCommucationStart");
        new GreenBeanCmdReceiver().onReceive(app, start);
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        }, 10000);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActCommucation.class.getName(), opened.getComponent().getClassName());

        ActCommucation screen = Robolectric.buildActivity(ActCommucation.class, opened).setup().get();
        screen.sendBroadcast(done);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.commu_success), screen.statusText.getText().toString());

        Intent unplugged = new Intent(Intent.ACTION_BATTERY_CHANGED);
        unplugged.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        screen.sendBroadcast(unplugged);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void decodeStartUnpacksTheBundleAndDecodesItsFiles() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File pushed = new File(app.getCacheDir(), "pushed");
        String[] names = { "recovery", "reboot", "extra" };
        pushed.mkdirs();
        for (String name : names) {
            Files.write(new File(pushed, name).toPath(), ByteCodec.encode((name + " data").getBytes(StandardCharsets.UTF_8)));
        }
        File bundle = new File(app.getCacheDir(), "bundle.tgz");
        assertEquals(0, new ProcessBuilder("busybox", "tar", "-czf", bundle.getPath(), "-C", pushed.getPath(), "recovery",
                "reboot", "extra").start().waitFor());
        File target = new File(app.getCacheDir(), "unpacked");
        Intent decode = new Intent("pj.ishuaji.action.GREENBEAN_CMD");
        decode.putExtra("GreenBeanCmd", "DecodeStart");
        decode.putExtra("GreenBeanExtra_1", bundle.getPath());
        decode.putExtra("GreenBeanExtra_2", target.getPath());
        new GreenBeanCmdReceiver().onReceive(app, decode);
        final File last = new File(target, "recovery"); // decoded last
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return last.exists() && new String(Files.readAllBytes(last.toPath()), StandardCharsets.UTF_8).equals("recovery data");
            }
        }, 10000);
        for (String name : names) {
            assertEquals(name + " data", new String(Files.readAllBytes(new File(target, name).toPath()), StandardCharsets.UTF_8));
        }
    }
}
