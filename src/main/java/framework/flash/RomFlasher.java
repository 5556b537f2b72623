/*
 * Steps that a recovery-script builder offers to the flash tasks, which each create a
 * RecoveryScriptBuilder. Callers add directory, copy, removal and flash or restore steps, and end
 * with logMessage carrying the marker they wait for. They then write the readOutput text to a root
 * shell. Where a step takes RecoveryPaths, the caller also passes that same object to setSession.
 */
package framework.flash;

import android.content.Context;

public interface RomFlasher {
    void reset();

    void flashPackage(Context context, RecoveryPaths recoveryPaths, String markPath);

    void flashFile(Context context, RecoveryPaths recoveryPaths, String romPath, String markPath);

    /**
     * LocalFlashTask passes a null fallbackRomPath when useSecondary is false.
     */
    void flashRom(Context context, RecoveryPaths recoveryPaths, String primaryRomPath, String fallbackRomPath, String markPath, boolean useSecondary, boolean verbose);

    void addPath(Context context, String markPath);

    void copyFile(Context context, String fromPath, String toPath);

    void flashUpdate(Context context, String primaryRomPath, String fallbackRomPath, String markPath, boolean useSecondary, boolean keepData);

    void rebootTo(RebootMode mode, String markPath);

    void setSession(RecoveryPaths recoveryPaths);

    void execute(String filePath);

    void copyPath(String fromPath, String toPath);

    String readOutput();

    void restoreBackup(Context context, RecoveryPaths recoveryPaths, String markPath, String restorePath);

    void backupPartition(Context context, String markPath, String backupPath);

    void deletePath(String path);

    void flashWithBackup(Context context, RecoveryPaths recoveryPaths, String markPath, String backupPath);

    void mountAndCopy(Context context, String markPath, String copyPath);

    void addDirectory(String path);

    void removePath(String path);

    void logMessage(String message);
}
