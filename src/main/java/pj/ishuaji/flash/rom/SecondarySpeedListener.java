/*
 * Forwards progress to the reporter's onWarning, with an estimate based on the time since
 * RomFlasher.stageStartTime.
 */
package pj.ishuaji.flash.rom;

import cn.seltavex.framework.download2.ProgressListener;

final class SecondarySpeedListener implements ProgressListener {
    
    private final FlashEventListener reporter;
    final RomFlasher outer;
    
    SecondarySpeedListener(RomFlasher outer, FlashEventListener reporter) {
        this.outer = outer;
        this.reporter = reporter;
    }
    
    @Override
    public void onProgress(int max, int progress) {
        // stageStartTime is static and shared by all three speed listeners, so each measures from
        // the same stage start.
        long elapsed = System.currentTimeMillis() - RomFlasher.stageStartTime;
        reporter.onWarning(max, progress, RomFlasher.formatEta(elapsed, max, progress));
    }
}
