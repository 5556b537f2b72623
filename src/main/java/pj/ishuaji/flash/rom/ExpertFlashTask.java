/*
 * Runs the same prepare steps as the other ROM tasks, but is built on LocalFlashTask with the last
 * constructor flag true. NormalBackupFlashTask uses the same base with false.
 */
package pj.ishuaji.flash.rom;

import android.app.Activity;

import framework.flash.LocalFlashTask;
import pj.ishuaji.core.SharedPrefsSettings;

final class ExpertFlashTask extends LocalFlashTask {
    
    final RomFlasher outer;
    private final RomFileInfo romData;
    private final boolean wipeData;
    
    ExpertFlashTask(RomFlasher outer, Activity activity, String path,
            boolean backupSys, boolean backupPrivate,
            RomFileInfo romData, boolean backupApk) {
        super(activity, path, backupSys, backupPrivate, true);
        
        this.outer = outer;
        this.romData = romData;
        this.wipeData = backupApk;
    }
    
    @Override
    public void onPrepare() {
        SharedPrefsSettings.getInstance(outer.activity).setShowFlashNotifyBefore(false);
       
        // Runs after the notice flag is cleared, passing the ROM and the backupApk flag to
        // RomFlasher's statistic report.
        outer.reportFlashStat(romData, wipeData);
    }
}
