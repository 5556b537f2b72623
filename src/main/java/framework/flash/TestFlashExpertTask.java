/*
 * Runs a test flash on a rooted device with no prerequisite check and no RecoveryPaths. It sets
 * FlashRomReceiver.receiverDisabled and adds shell steps that write FLASH_TEST_FAIL's ordinal to
 * /data/local/.flashType. It then adds directory steps and an addPath step for the mark script.
 * The script goes to the root shell after the FLASH_TEST mark scripts are written. The listener
 * gets onSuccess on the "flash rom success" marker, and onStart when root is missing, output ends
 * or an IOException occurs.
 */
package framework.flash;

import android.app.Activity;

import java.io.IOException;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.shell.RootShell;
import framework.shell.ShellSession;
import pj.ishuaji.flash.install.FlashType;
import pj.ishuaji.flash.install.FlashUtils;

public abstract class TestFlashExpertTask extends FlashTask {
    private final Activity activity;

    public TestFlashExpertTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    final boolean checkPrerequisites() {
        return true;
    }

    @Override
    final void execute() {
        ShellSession shell = RootShell.getInstance(activity);
        if (!RootShell.isRooted()) {
            listener.onStart();
            return;
        }
        // The flag is set only after the root check passes, and nothing in this method clears it.
        FlashRomReceiver.receiverDisabled = true;
        FrameworkConfig.init(activity);
        RomFlasher builder = new RecoveryScriptBuilder();
        builder.execute("busybox mkdir -p /data/local");
        // The ordinal is written as text, so reordering FlashType changes the number stored in the
        // file.
        builder.execute("busybox echo '" + FlashType.FLASH_TEST_FAIL.ordinal() + "' > /data/local/.flashType");
        builder.execute("busybox chmod 777 /data/local/.flashType");
        builder.execute("busybox chmod 777 /data/local");
        builder.addDirectory("/cache/recovery/");
        builder.addDirectory("/sdcard/ishuaji/tmp/");
        builder.addDirectory("/sdcard/ishuaji/.public/");
        builder.addDirectory("/sdcard/clockworkmod/");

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

        builder.addPath(activity, "/sdcard/ishuaji/tmp/mark.sh");
        builder.logMessage("flash rom success");
        String scriptContent = builder.readOutput();
        try {
            FlashUtils.writeMarkScripts(activity, FlashType.FLASH_TEST);
            shell.write(scriptContent);
            String line;
            // 等待脚本输出成功标记(跳过回显的 echo 命令本身)
            do {
                // Only a line holding "flash rom success" without "echo" ends the loop, so the
                // echoed command line is passed over.
                line = shell.readLine();
                if (line == null) {
                    // End of output reports onStart and returns.
                    listener.onStart();
                    return;
                }
            } while (!line.contains("flash rom success") || line.contains("echo"));
            listener.onSuccess();
        } catch (IOException ignored) {
            listener.onStart();
        }
    }
}
