/*
 * The single-type import of framework.flash.ExpertFlashTask shadows this package's
 * ExpertFlashTask. The base here is therefore the framework class, called with its last flag
 * false.
 */
package pj.ishuaji.flash.rom;

import android.app.Activity;

import framework.flash.ExpertFlashTask;
import pj.ishuaji.core.SharedPrefsSettings;

final class NormalFlashTask extends ExpertFlashTask {
    
    final RomFlasher outer;
    private final RomFileInfo romData;
    private final boolean wipeData;
    
    NormalFlashTask(RomFlasher outer, Activity activity, String path,
            boolean backupSys, boolean backupPrivate,
            RomFileInfo romData, boolean backupApk) {
        super(activity, path, backupSys, backupPrivate, false);
        this.outer = outer;
        this.romData = romData;
        this.wipeData = backupApk;
    }
    
    @Override
    public void onPrepare() {
        SharedPrefsSettings.getInstance(outer.activity).setShowFlashNotifyBefore(false);
        // Follows the same prepare order as the other ROM tasks: clear the notice flag, then
        // report the statistic.
        outer.reportFlashStat(romData, wipeData);
    }
}
