/*
 * Flashes a local ROM file through a recovery script on a rooted device, after an MD5 check of the
 * recovery image. The constructor keeps the absolute ROM path and a storage-relative form. execute
 * copies the ROM into each storage dir that lacks the relative path and can stage jaldera.sh and
 * the package from /data/app. It then adds a flashRom step tied to a RecoveryPaths session. The
 * script goes to the root shell, and execute waits for the success marker, cleaning up
 * RecoveryPaths on the marker, end of output and IOException paths.
 */
package framework.flash;

import android.app.Activity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.shell.RootShell;
import framework.shell.ShellSession;
import framework.storage.PathUtils;
import pj.ishuaji.flash.install.FlashType;
import pj.ishuaji.flash.install.FlashUtils;

public abstract class LocalFlashTask extends FlashTask {
    private final Activity activity;
    private final String romPath;
    private final String relativePath;
    private final boolean useJaldera;
    private final boolean expert;
    private final boolean localFlash;

    public LocalFlashTask(Activity activity, String romPath, boolean useJaldera, boolean expert, boolean localFlash) {
        this.activity = activity;
        this.romPath = new File(romPath).getAbsolutePath();
        // relativePath is computed after activity is set, because stripStoragePrefix calls
        // FrameworkConfig.init(activity).
        this.relativePath = stripStoragePrefix(romPath);
        this.useJaldera = useJaldera;
        this.expert = expert;
        this.localFlash = localFlash;
    }

    /**
     * Returns the path unchanged if no such file exists. Otherwise replaceFirst, which reads each
     * storage dir as a regex, removes that dir and then the first "/sdcard": with storage dir
     * "/mnt/ext", "/mnt/ext/roms/a.zip" becomes "/roms/a.zip".
     */
    private String stripStoragePrefix(String path) {
        if (!new File(path).exists()) return path;
        String result = path;
        FrameworkConfig.init(activity);
        List<String> storageDirs = FrameworkConfig.getStorageDirs();
        for (String storageDir : storageDirs) {
            result = result.replaceFirst(storageDir, "");
        }
        return result.replaceFirst("/sdcard", "");
    }

    @Override
    final boolean checkPrerequisites() {
        // On a failed check the listener gets onError with RECOVERY_IMAGE_PATH as the message, and
        // the method returns false.
        if (!FlashUtils.verifyLocalMd5(activity)) {
            listener.onError(this, PathUtils.RECOVERY_IMAGE_PATH);
            return false;
        }
        return true;
    }

    @Override
    final void execute() {
        String jalderaPrivatePath;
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
            // If extracting jaldera.sh fails, the task reports onStart and ends.
            listener.onStart();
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
        // The same RecoveryPaths goes to setSession and later to flashRom, and the shell loop
        // below cleans it up on each exit.
        RecoveryPaths recoveryPaths = RecoveryPaths.prepare(activity);
        builder.setSession(recoveryPaths);
        builder.addDirectory("/cache/recovery/");
        builder.addDirectory("/sdcard/ishuaji/tmp/");
        builder.addDirectory("/sdcard/ishuaji/.public/");
        builder.addDirectory("/sdcard/clockworkmod/");
        builder.addDirectory("/sdcard/clockworkmod/backup/");

        if (FrameworkConfig.hasExtraStorage()) {
            // Every dir from getStorageDirs is handled here, not only the one from
            // getExtraStorageDir.
            List<String> storageDirs = FrameworkConfig.getStorageDirs();
            for (String storageDir : storageDirs) {
                // 把 /sdcard 下的目录映射到该存储目录下
                String tmpPath = "/sdcard/ishuaji/tmp/".replace("/sdcard", storageDir);
                String publicPath = "/sdcard/ishuaji/.public/".replace("/sdcard", storageDir);
                String clockworkmodPath = "/sdcard/clockworkmod/".replace("/sdcard", storageDir);
                String backupPath = "/sdcard/clockworkmod/backup/".replace("/sdcard", storageDir);
                builder.addDirectory(tmpPath);
                builder.addDirectory(publicPath);
                builder.addDirectory(clockworkmodPath);
                builder.addDirectory(backupPath);

                // With storageDir "/mnt/ext", both "/roms/a.zip" and "roms/a.zip" give
                // "/mnt/ext/roms/a.zip". A copy of the absolute ROM is added only when that file
                // is absent, so an existing file there is left as is.
                String targetPath = relativePath.startsWith("/") ? storageDir + relativePath : storageDir + "/" + relativePath;
                if (!new File(targetPath).exists()) {
                    builder.copyPath(romPath, targetPath);
                }
            }
        }
        if (useJaldera) {
            builder.copyPath("/data/app/pj.ishuaji*", "/sdcard/ishuaji/tmp/jaldera.apk");
            builder.copyPath(jalderaPrivatePath, jalderaTmpPath);

            if (FrameworkConfig.hasExtraStorage()) {
                // 如果有自定义的路径, 则遍历所有路径
                List<String> storageDirs = FrameworkConfig.getStorageDirs();
                for (String storageDir : storageDirs) {
                    String tmpPath = "/sdcard/ishuaji/tmp/".replace("/sdcard", storageDir);
                    String jalderaPath = jalderaTmpPath.replace("/sdcard", storageDir);
                    builder.copyPath("/data/app/pj.ishuaji*", tmpPath + "jaldera.apk");
                    builder.copyPath(jalderaPrivatePath, jalderaPath);
                }
            }
            // The private script is removed only after every copy step that reads it, across all
            // storage dirs.
            builder.removePath(jalderaPrivatePath);
        }
        // jalderaTmpPath is null when useJaldera is false.
        builder.flashRom(activity, recoveryPaths, relativePath, jalderaTmpPath, "/sdcard/ishuaji/tmp/mark.sh", useJaldera, expert);
        builder.logMessage("flash rom success");
        String scriptContent = builder.readOutput();
        try {
            // localFlash only picks FLASH_LOCAL or FLASH_ONLINE. The mark scripts and the upgrade
            // flag are written before the script reaches the shell.
            if (localFlash) {
                FlashUtils.writeMarkScripts(activity, FlashType.FLASH_LOCAL);
            } else {
                FlashUtils.writeMarkScripts(activity, FlashType.FLASH_ONLINE);
            }
            FlashUtils.writeUpgradeFlag(activity);
            shell.write(scriptContent);
            String line;
            // 等待脚本输出成功标记(跳过回显的 echo 命令本身)
            do {
                // The loop ends only on a line holding "flash rom success" without "echo", so the
                // echoed command line itself never ends it.
                line = shell.readLine();
                // Null means shell output ended. The task cleans up, reports onStart and returns.
                if (line == null) {
                    recoveryPaths.cleanup();
                    listener.onStart();
                    return;
                }
            } while (!line.contains("flash rom success") || line.contains("echo"));
            // RecoveryPaths is cleaned up after the marker line, the end of output or an IOException.
            recoveryPaths.cleanup();
            listener.onSuccess();
        } catch (IOException e) {
            recoveryPaths.cleanup();
            listener.onStart();
        }
    }
}
