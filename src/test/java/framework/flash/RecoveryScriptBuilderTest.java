package framework.flash;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A local ROM flash script: one command a line, the recovery steps in order, the marker last. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecoveryScriptBuilderTest {

    @Test
    public void flashScriptIsNewlineEndedLines() {
        RomFlasher builder = new RecoveryScriptBuilder();
        builder.addDirectory("/sdcard/ishuaji/tmp/");
        builder.copyPath("/data/app/pj.ishuaji*", "/sdcard/ishuaji/tmp/jaldera.apk");
        builder.flashRom(RuntimeEnvironment.getApplication(), null, "/roms/a.zip",
                "/sdcard/ishuaji/tmp/jaldera.sh", "/sdcard/ishuaji/tmp/mark.sh", true, false);
        builder.logMessage("flash rom success");
        String script = builder.readOutput();

        String command = " >> /cache/recovery/extendedcommand";
        assertEquals("busybox mkdir -p /sdcard/ishuaji/tmp/\n"
                + "busybox cp /data/app/pj.ishuaji* /sdcard/ishuaji/tmp/jaldera.apk\n"
                + "busybox rm -f /cache/recovery/extendedcommand\n"
                + "busybox echo 'format(\"/data\");'" + command + "\n"
                + "busybox echo 'install_zip(\"/sdcard/roms/a.zip\");'" + command + "\n"
                + "busybox echo 'run_program(\"/sbin/sh\", \"/sdcard/ishuaji/tmp/jaldera.sh\");'" + command + "\n"
                + "busybox echo 'run_program(\"/sbin/sh\", \"/sdcard/ishuaji/tmp/mark.sh\");'" + command + "\n"
                + "echo 'flash rom success'\n", script);
        builder.reset();
        builder.rebootTo(RebootMode.RECOVERY, "/data/toolbox");
        assertEquals("/data/toolbox reboot recovery\n", builder.readOutput());
    }
}
