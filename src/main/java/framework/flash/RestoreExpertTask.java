/*
 * Restores a backup through a recovery script on a rooted device with no prerequisite check. The
 * constructor turns the backup dir into a storage-relative restorePath. Under each storage root,
 * execute first refills the matching dir by shell commands when it is missing or holds at most one
 * entry. It then builds a script with a backupPartition step and a success log line, writes it to
 * the root shell and waits for "restore success". End of output or any exception reports onStart,
 * then onDone.
 */
package framework.flash;

import android.app.Activity;

import java.io.File;
import java.util.List;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.shell.RootShell;
import framework.shell.ShellSession;
import pj.ishuaji.flash.install.FlashType;
import pj.ishuaji.flash.install.FlashUtils;

public abstract class RestoreExpertTask extends FlashTask {
    private final Activity activity;
    private final String backupDir;
    private final String restorePath;

    public RestoreExpertTask(Activity activity, String backupDir) {
        this.activity = activity;
        this.backupDir = backupDir;
        String path = backupDir;
        FrameworkConfig.init(activity);
        List<String> storageDirs = FrameworkConfig.getStorageDirs();
        // replaceFirst reads each storage dir as a regex and removes it, then the first "/sdcard"
        // is removed: with storage dir "/mnt/ext", "/mnt/ext/backup/x" gives "/backup/x".
        for (String storageDir : storageDirs) {
            path = path.replaceFirst(storageDir, "");
        }
        this.restorePath = path.replaceFirst("/sdcard", "");
    }

    // 用单引号包住路径, 防止空格等字符被 shell 解析
    private static String shellQuote(String path) {
        // An embedded quote closes the quoted string, adds an escaped quote and reopens it, so a'b
        // becomes 'a'\''b'.
        return "'" + path.replace("'", "'\\''") + "'";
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
        try {
            FrameworkConfig.init(activity);
            List<String> storageDirs = FrameworkConfig.getStorageDirs();
            for (String storageDir : storageDirs) {
                String fullPath = restorePath.startsWith(File.separator) ? storageDir + restorePath : storageDir + File.separator + restorePath;
                File dir = new File(fullPath);
                String[] children = dir.list();
                // dir.list() is null when the dir is missing or unreadable, so the dir is refilled
                // when it is absent, empty or has a single entry.
                if (!dir.exists() || children == null || children.length <= 1) {
                    ShellSession writeShell = RootShell.getInstance(activity);
                    if (!RootShell.isRooted()) {
                        listener.onStart();
                    } else {
                        // Both paths end in a separator, so the * added below falls right after
                        // the directory's slash.
                        String normalizedBackupPath = backupDir.endsWith(File.separator) ? backupDir : backupDir + File.separator;
                        String normalizedRestore = fullPath.endsWith(File.separator) ? fullPath : fullPath + File.separator;
                        writeShell.write("busybox rm -r " + shellQuote(normalizedRestore) + "\n");
                        writeShell.write("busybox mkdir -p " + shellQuote(normalizedRestore) + "\n");
                        // The * sits outside the quotes, so the shell expands it to the backup
                        // dir's entries while the quoted dir names stay literal.
                        writeShell.write("busybox cp " + shellQuote(normalizedBackupPath) + "* " + shellQuote(normalizedRestore) + "\n");
                    }
                }
            }

            FrameworkConfig.init(activity);
            RomFlasher builder = new RecoveryScriptBuilder();
            builder.addDirectory("/cache/recovery/");
            builder.addDirectory("/sdcard/clockworkmod/");

            if (FrameworkConfig.hasExtraStorage()) {
                String storageRoot = FrameworkConfig.getExtraStorageDir();
                String tmpDir = "/sdcard/ishuaji/tmp/".replace("/sdcard", storageRoot);
                String clockworkDir = "/sdcard/clockworkmod/".replace("/sdcard", storageRoot);
                builder.addDirectory(tmpDir);
                builder.addDirectory(clockworkDir);
            }

            // backupPartition receives restorePath, not the full path under a storage root.
            builder.backupPartition(activity, "/sdcard/ishuaji/tmp/mark.sh", restorePath);
            builder.logMessage("restore success");
            String scriptContent = builder.readOutput();
            FlashUtils.writeMarkScripts(activity, FlashType.RESOTRE_EXPERT);
            shell.write(scriptContent);
            String line;
            // 等待脚本输出成功标记(跳过回显的 echo 命令本身)
            do {
                line = shell.readLine();
                if (line == null) {
                    // End of output reports both onStart and onDone, as an exception does.
                    listener.onStart();
                    listener.onDone();
                    return;
                }
            } while (!line.contains("restore success") || line.contains("echo"));
            listener.onSuccess();
        } catch (Exception e) {
            listener.onStart();
            listener.onDone();
        }
    }
}
