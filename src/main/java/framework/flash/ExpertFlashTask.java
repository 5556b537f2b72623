/*
 * Runs an expert ROM flash on a rooted device and skips any prerequisite check. It can extract
 * jaldera.sh, then adds directory and copy steps to a RecoveryScriptBuilder, a flashUpdate step
 * and a final success log line. The mark scripts and upgrade flag are written first. The
 * readOutput text is then sent to the root shell, and execute reads lines until the success marker
 * appears. The listener gets onSuccess on the marker, and onStart when root is missing, output
 * ends or an IOException occurs.
 */
package framework.flash;

import android.app.Activity;

import java.io.IOException;

import framework.shell.RootShell;
import framework.shell.ShellSession;
import cn.seltavex.framework.util.FrameworkConfig;
import pj.ishuaji.flash.install.FlashType;
import pj.ishuaji.flash.install.FlashUtils;

public abstract class ExpertFlashTask extends FlashTask {
    private final Activity activity;
    private final String romPath;
    private final boolean useJaldera;
    /**
     * keepData goes straight to flashUpdate. local only chooses between FLASH_LOCAL_EXPERT and
     * FLASH_ONLINE_EXPERT for the mark scripts.
     */
    private final boolean keepData;
    private final boolean local;

    public ExpertFlashTask(Activity activity, String romPath, boolean useJaldera, boolean keepData, boolean local) {
        this.activity = activity;
        this.romPath = romPath;
        this.useJaldera = useJaldera;
        this.keepData = keepData;
        this.local = local;
    }

    @Override
    final boolean checkPrerequisites() {
        // Always true, so this task runs with no MD5 check of the recovery image.
        return true;
    }

    @Override
    final void execute() {
        String jalderaPrivatePath;
        // This stays null unless useJaldera is set, and that null is what flashUpdate receives.
        String jalderaTmpPath = null;

        ShellSession shell = RootShell.getInstance(activity);
        if (!RootShell.isRooted()) {
            listener.onStart();
            return;
        }
        try {
            if (useJaldera) {
                ResourceExtractor.decodeResource("jaldera.sh", activity.getApplicationContext());
            }
        } catch (Exception ignored) {
            return;
        }
        if (useJaldera) {
            jalderaPrivatePath = activity.getFilesDir() + "/jaldera.sh";
            jalderaTmpPath = "/sdcard/ishuaji/tmp/jaldera.sh";
        } else {
            jalderaPrivatePath = null;
        }
        FrameworkConfig.init(activity);
        RomFlasher builder = new RecoveryScriptBuilder();
        builder.addDirectory("/cache/recovery/");
        builder.addDirectory("/sdcard/ishuaji/tmp/");
        builder.addDirectory("/sdcard/ishuaji/.public/");
        builder.addDirectory("/sdcard/clockworkmod/");
        builder.addDirectory("/sdcard/clockworkmod/backup/");

        if (FrameworkConfig.hasExtraStorage()) {
            String storageDir = FrameworkConfig.getExtraStorageDir();
            // Each fixed /sdcard path is moved onto the extra storage root by plain text replace:
            // with root "/mnt/ext", "/sdcard/a/" becomes "/mnt/ext/a/". Only the one dir from
            // getExtraStorageDir is used here.
            String tmpPath = "/sdcard/ishuaji/tmp/".replace("/sdcard", storageDir);
            String publicPath = "/sdcard/ishuaji/.public/".replace("/sdcard", storageDir);
            String clockworkmodPath = "/sdcard/clockworkmod/".replace("/sdcard", storageDir);
            String backupPath = "/sdcard/clockworkmod/backup/".replace("/sdcard", storageDir);
            builder.addDirectory(tmpPath);
            builder.addDirectory(publicPath);
            builder.addDirectory(clockworkmodPath);
            builder.addDirectory(backupPath);
        }
        if (useJaldera) {
            builder.copyPath("/data/app/pj.ishuaji*", "/sdcard/ishuaji/tmp/jaldera.apk");
            builder.copyPath(jalderaPrivatePath, jalderaTmpPath);

            if (FrameworkConfig.hasExtraStorage()) {
                String storageDir = FrameworkConfig.getExtraStorageDir();
                String tmpPath = "/sdcard/ishuaji/tmp/".replace("/sdcard", storageDir);
                String jalderaPath = jalderaTmpPath.replace("/sdcard", storageDir);
                builder.copyPath("/data/app/pj.ishuaji*", tmpPath + "jaldera.apk");
                builder.copyPath(jalderaPrivatePath, jalderaPath);
            }
            // The removal step is added after every copy step that reads the private script,
            // including the extra-storage copy, so those copies still have a source.
            builder.removePath(jalderaPrivatePath);
        }
        builder.flashUpdate(activity, romPath, jalderaTmpPath, "/sdcard/ishuaji/tmp/mark.sh", useJaldera, keepData);
        builder.logMessage("flash rom success");
        String scriptContent = builder.readOutput();
        // Any IOException ends the task with onStart. There is no RecoveryPaths here to clean up.
        try {
            if (local) {
                FlashUtils.writeMarkScripts(activity, FlashType.FLASH_LOCAL_EXPERT);
            } else {
                FlashUtils.writeMarkScripts(activity, FlashType.FLASH_ONLINE_EXPERT);
            }
            FlashUtils.writeUpgradeFlag(activity);
            shell.write(scriptContent);
            String line;
            // 等待脚本输出成功标记(跳过回显的 echo 命令本身)
            do {
                // A line counts only if it contains "flash rom success" and no "echo". So "echo
                // flash rom success" is skipped, while a bare "flash rom success" ends the loop.
                line = shell.readLine();
                // End of output reports onStart and returns.
                if (line == null) {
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
