/*
 * Installs an APK on its own thread through the root shell and reports the outcome once through a
 * ResultCallback. It makes sure busybox exists in the app's files directory and writes the script
 * that RecoveryScriptBuilder produces for deletePath on that path. It then runs pm install, echoes
 * a marker and reads shell lines until the marker appears.
 */
package framework.install;

import framework.flash.RecoveryScriptBuilder;
import framework.flash.ResourceExtractor;
import framework.flash.RomFlasher;
import framework.shell.RootShell;
import framework.shell.ShellSession;

import java.io.File;

import cn.seltavex.framework.callback.ResultCallback;

final class PackageInstallTask implements Runnable {
    final AppInstaller owner;
    private final String apkPath;
    private final ResultCallback callback;
    
    PackageInstallTask(AppInstaller owner, String apkPath, ResultCallback callback) {
        this.owner = owner;
        this.apkPath = apkPath;
        this.callback = callback;
    }

    public final void run() {
        ShellSession shell = RootShell.getInstance(owner.app);

        try {

            // Without root the callback receives false and no command is written.
            if (RootShell.isRooted()) {

                String busyboxPath = (new StringBuilder(owner.context.getFilesDir().getAbsolutePath())).append
                        (File.separator).append("busybox").toString();

                if (!new File(busyboxPath).exists())
                    ResourceExtractor.extractGzipResource("busybox", owner.context);

                RomFlasher recoveryScriptBuilder = new RecoveryScriptBuilder();
                recoveryScriptBuilder.deletePath(busyboxPath);
                shell.write(recoveryScriptBuilder.readOutput());

                shell.write("pm install " + shellQuote(apkPath) + "\n");
                // The marker is Install, then the raw path, then success, e.g.
                // Install/sdcard/a.apksuccess. The loop below looks for a line holding Install and
                // the path without echo, which skips the shell repeating the command.
                shell.write("busybox echo " + shellQuote("Install" + apkPath + "success") + "\n");

                String output;
                do {
                    output = shell.readLine();
                    // When the shell ends before the marker is seen, the install is reported
                    // as failed.
                    if (output == null) {
                        callback.onResult(false);
                        return;
                    }

                } while (!output.contains("Install") || !output.contains(apkPath) || output
                        .contains("echo"));

                // Reaching the marker counts as success; the output of pm install itself is not
                // inspected.
                callback.onResult(true);
            } else {
                callback.onResult(false);
            }

        } catch (Exception e) {
            // Any exception, including one from extraction, closes the shared shell before false
            // is reported.
            shell.close();
            callback.onResult(false);
        }
    }

    private static String shellQuote(String arg) {
        return "'" + String.valueOf(arg).replace("'", "'\\''") + "'";
    }
}
