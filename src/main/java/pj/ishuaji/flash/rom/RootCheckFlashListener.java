/*
 * Handles the result of a root check before a ROM flash. A result that parses to su package info
 * leads, under a wake lock, to paused downloads, optional backups, then installing superuser and
 * su, and then the flash. A failed install stops the chain and reports onVerifying.
 */
package pj.ishuaji.flash.rom;

import java.io.FileNotFoundException;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import cn.seltavex.framework.util.WakeLockHelper;
import pj.ishuaji.tools.superuser.ApkFileInfo;

final class RootCheckFlashListener implements ResultListener {
    
    private final FlashEventListener reporter;
    final RomFlasher outer;
    private final boolean backupFirst;
    private final boolean backupPrivate;
    private final RomFileInfo romData;
    private final boolean keepSettings;
    private final boolean flagTrue;
    private final boolean keepData;
    
    RootCheckFlashListener(RomFlasher outer, FlashEventListener reporter,
            boolean backupFirst, boolean backupPrivate, RomFileInfo romData,
            boolean keepSettings, boolean backupApk) {
        this.outer = outer;
        this.reporter = reporter;
        this.backupFirst = backupFirst;
        this.backupPrivate = backupPrivate;
        this.romData = romData;
        // flagTrue is always true and is passed to startFlash as its second argument.
        this.flagTrue = true;
        this.keepSettings = keepSettings;
        this.keepData = backupApk;
    }
    
    @Override
    public void onResult(String result, ResultStatus status) {
        ApkFileInfo suInfo = ApkFileInfo.parse(result);
        if (suInfo == null) {
            reporter.onVerifying();
        } else {
            // The wake lock is released in finally, so early returns and the FileNotFoundException
            // path also unlock it.
            WakeLockHelper.get(outer.activity).lock();
            try {
                outer.app.getDownloadManager().pauseAll();
                
                // User data backup is called before app backup, and both are called before any
                // install.
                if (backupFirst) {
                    outer.backupUserData(reporter);
                }
                if (backupPrivate) {
                    outer.backupApps(reporter);
                }
                
                // Superuser is installed before su. A false result from either reports onVerifying
                // and returns without flashing.
                if (!outer.installSuperuser(suInfo, reporter)) {
                    reporter.onVerifying();
                    return;
                }
                
                if (!outer.installSu(suInfo, reporter)) {
                    reporter.onVerifying();
                    return;
                }
                
                reporter.onPrepared();
                outer.startFlash(romData, flagTrue, keepSettings, keepData, reporter);
                
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
                // A FileNotFoundException ends the attempt with onCompleted rather than
                // onVerifying.
                reporter.onCompleted();
            } finally {
                WakeLockHelper.get(outer.activity).unlock();
            }
        }
    }
}
