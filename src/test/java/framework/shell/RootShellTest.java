package framework.shell;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The su stand-in answers as root: the shell counts as rooted and makes its busybox runnable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RootShellTest {

    @Test
    public void rootedShellPreparesBusybox() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RootShell shell = RootShell.getInstance(context);
        assertTrue(RootShell.isRooted());
        String busybox = context.getFilesDir() + "/busybox";
        assertTrue(new File(busybox).exists());

        shell.write("echo 'shell test done'\n");
        String line;
        do {
            line = shell.readLine();
        } while (line != null && !line.equals("shell test done"));
        shell.close();
        String log = new String(Files.readAllBytes(new File(System.getenv("SU_LOG")).toPath()),
                StandardCharsets.UTF_8);
        assertTrue(log, log.contains("chmod 755 " + busybox + "\n"));
    }
}
