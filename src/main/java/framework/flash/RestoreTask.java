/*
 * Restores a backup through a recovery script after an MD5 check of the recovery image.
 * Construction derives a storage-relative restorePath. Under each storage root, execute refills
 * the matching dir by shell commands when it is missing or holds at most one entry. It then
 * prepares RecoveryPaths, hands it to the builder, and adds a restoreBackup step and a success log
 * line. The script goes to the root shell and execute waits for "restore success". End of output
 * or any exception reports onStart, then onDone, after cleaning up RecoveryPaths if it was
 * prepared.
 */
package framework.flash;

import android.app.Activity;

import java.io.File;
import java.util.List;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.shell.RootShell;
import framework.shell.ShellSession;
import framework.storage.PathUtils;
import pj.ishuaji.flash.install.FlashType;
import pj.ishuaji.flash.install.FlashUtils;

public abstract class RestoreTask extends FlashTask {
    private final Activity activity;
    private final String backupDir;
    private final String restorePath;

    public RestoreTask(Activity activity, String backupDir) {
        this.activity = activity;
        this.backupDir = backupDir;
        String path = backupDir;
        FrameworkConfig.init(activity);
        List<String> storageDirs = FrameworkConfig.getStorageDirs();
        // Each storage dir is removed by replaceFirst as a regex, then the first "/sdcard":
        // "/mnt/ext/backup/x" with storage dir "/mnt/ext" gives "/backup/x".
        for (String storageDir : storageDirs) {
            path = path.replaceFirst(storageDir, "");
        }
        this.restorePath = path.replaceFirst("/sdcard", "");
    }

    // 用单引号包住路径, 防止空格等字符被 shell 解析
    private static String shellQuote(String path) {
        // An embedded quote closes, escapes and reopens the quoting, so a'b becomes 'a'\''b'.
        return "'" + path.replace("'", "'\\''") + "'";
    }

    @Override
    final boolean checkPrerequisites() {
        if (!FlashUtils.verifyLocalMd5(activity)) {
            // On a failed MD5 check the listener gets onError with RECOVERY_IMAGE_PATH as the
            // message, and the method returns false.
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
        // Declared outside the try so the catch can reach it. It stays null if an exception comes
        // before prepare, which is why the catch checks for null.
        RecoveryPaths recoveryPaths = null;
        try {
            FrameworkConfig.init(activity);
            List<String> storageDirs = FrameworkConfig.getStorageDirs();
            for (String storageDir : storageDirs) {
                String fullPath = restorePath.startsWith(File.separator) ? storageDir + restorePath : storageDir + File.separator + restorePath;
                File dir = new File(fullPath);
                String[] children = dir.list();
                // list() returns null for a missing or unreadable dir, so an absent, empty or
                // single-entry dir is refilled.
                if (!dir.exists() || children == null || children.length <= 1) {
                    ShellSession writeShell = RootShell.getInstance(activity);
                    if (!RootShell.isRooted()) {
                        listener.onStart();
                    } else {
                        String normalizedBackup = backupDir.endsWith(File.separator) ? backupDir : backupDir + File.separator;
                        String normalizedRestore = fullPath.endsWith(File.separator) ? fullPath : fullPath + File.separator;
                        writeShell.write("busybox rm -r " + shellQuote(normalizedRestore) + "\n");
                        writeShell.write("busybox mkdir -p " + shellQuote(normalizedRestore) + "\n");
                        // The * is outside the quotes, so the shell expands it to the backup dir's
                        // entries.
                        writeShell.write("busybox cp " + shellQuote(normalizedBackup) + "* " + shellQuote(normalizedRestore) + "\n");
                    }
                }
            }

            FrameworkConfig.init(activity);
            RomFlasher builder = new RecoveryScriptBuilder();
            recoveryPaths = RecoveryPaths.prepare(activity);
            builder.addDirectory("/cache/recovery/");
            builder.addDirectory("/sdcard/clockworkmod/");
            if (FrameworkConfig.hasExtraStorage()) {
                String storageRoot = FrameworkConfig.getExtraStorageDir();
                String tmpDir = "/sdcard/ishuaji/tmp/".replace("/sdcard", storageRoot);
                String clockworkDir = "/sdcard/clockworkmod/".replace("/sdcard", storageRoot);
                builder.addDirectory(tmpDir);
                builder.addDirectory(clockworkDir);
            }
            builder.setSession(recoveryPaths);
            // restoreBackup gets the same RecoveryPaths that was just passed to setSession, plus
            // restorePath rather than a full storage path.
            builder.restoreBackup(activity, recoveryPaths, "/sdcard/ishuaji/tmp/mark.sh", restorePath);
            builder.logMessage("restore success");
            String scriptContent = builder.readOutput();
            FlashUtils.writeMarkScripts(activity, FlashType.RESTORE);
            shell.write(scriptContent);
            String line;
            // 等待脚本输出成功标记(跳过回显的 echo 命令本身)
            do {
                line = shell.readLine();
                if (line == null) {
                    // End of output cleans up and reports onStart and onDone like the error path.
                    recoveryPaths.cleanup();
                    listener.onStart();
                    listener.onDone();
                    return;
                }
            } while (!line.contains("restore success") || line.contains("echo"));
            recoveryPaths.cleanup();
            listener.onSuccess();
        } catch (Exception e) {
            if (recoveryPaths != null) {
                recoveryPaths.cleanup();
            }
            listener.onStart();
            listener.onDone();
        }
    }
}
