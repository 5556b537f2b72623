/*
 * Runs a test flash on a rooted device once the recovery image passes its MD5 check. execute sets
 * FlashRomReceiver.receiverDisabled and adds steps that record FLASH_TEST_FAIL's ordinal in
 * /data/local/.flashType. It then adds directory steps, a flashPackage step bound to a
 * RecoveryPaths session, and a closing success log line. After the FLASH_TEST mark scripts are
 * written, the script goes to the root shell. execute waits for the marker and cleans up
 * RecoveryPaths on success, end of output and IOException.
 */
package framework.flash;

import android.app.Activity;

import java.io.IOException;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.shell.RootShell;
import framework.shell.ShellSession;
import framework.storage.PathUtils;
import pj.ishuaji.flash.install.FlashType;
import pj.ishuaji.flash.install.FlashUtils;

public abstract class TestFlashTask extends FlashTask {
    private final Activity activity;

    public TestFlashTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    final boolean checkPrerequisites() {
        if (!FlashUtils.verifyLocalMd5(activity)) {
            // A failed check reports onError with RECOVERY_IMAGE_PATH as the message and returns
            // false.
            listener.onError(this, PathUtils.RECOVERY_IMAGE_PATH);
            return false;
        }
        return true;
    }

    @Override
    final void execute() {
        ShellSession shell = RootShell.getInstance(activity);
        if (!RootShell.isRooted()) {
            listener.onStart();
            return;
        }
        // Set only after the root check, before any builder step is added.
        FlashRomReceiver.receiverDisabled = true;
        FrameworkConfig.init(activity);
        RomFlasher builder = new RecoveryScriptBuilder();
        RecoveryPaths recoveryPaths = RecoveryPaths.prepare(activity);
        builder.setSession(recoveryPaths);
        builder.execute("busybox mkdir -p /data/local");
        // The ordinal is written as text, so reordering FlashType changes the stored number.
        builder.execute("busybox echo '" + FlashType.FLASH_TEST_FAIL.ordinal() + "' > /data/local/.flashType");
        builder.execute("busybox chmod 777 /data/local/.flashType");
        builder.execute("busybox chmod 777 /data/local");
        builder.addDirectory("/cache/recovery/");
        builder.addDirectory("/sdcard/ishuaji/tmp/");
        builder.addDirectory("/sdcard/ishuaji/.public/");
        builder.addDirectory("/sdcard/clockworkmod/");
        builder.addDirectory("/sdcard/clockworkmod/backup/");

        if (FrameworkConfig.hasExtraStorage()) {
            String storageDir = FrameworkConfig.getExtraStorageDir();
            String publicPath = "/sdcard/ishuaji/.public/".replace("/sdcard", storageDir);
            String tmpPath = "/sdcard/ishuaji/tmp/".replace("/sdcard", storageDir);
            String clockworkmodPath = "/sdcard/clockworkmod/".replace("/sdcard", storageDir);
            String backupPath = "/sdcard/clockworkmod/backup/".replace("/sdcard", storageDir);
            builder.addDirectory(publicPath);
            builder.addDirectory(tmpPath);
            builder.addDirectory(clockworkmodPath);
            builder.addDirectory(backupPath);
        }

        // flashPackage gets the same RecoveryPaths that was passed to setSession above.
        builder.flashPackage(activity, recoveryPaths, "/sdcard/ishuaji/tmp/mark.sh");
        builder.logMessage("flash rom success");
        String scriptContent = builder.readOutput();
        try {
            FlashUtils.writeMarkScripts(activity, FlashType.FLASH_TEST);
            shell.write(scriptContent);
            String line;
            // 等待脚本输出成功标记(跳过回显的 echo 命令本身)
            do {
                // The loop ends only on a line holding "flash rom success" without "echo".
                line = shell.readLine();
                // End of output cleans up and reports onStart.
                if (line == null) {
                    recoveryPaths.cleanup();
                    listener.onStart();
                    return;
                }
            } while (!line.contains("flash rom success") || line.contains("echo"));
            recoveryPaths.cleanup();
            listener.onSuccess();
        } catch (IOException e) {
            // IOException cleans up RecoveryPaths and reports onStart.
            recoveryPaths.cleanup();
            listener.onStart();
        }
    }
}
