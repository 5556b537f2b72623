/*
 * Forwards max, progress and an estimate to the reporter's onDetailUpdated.
 */
package pj.ishuaji.flash.rom;

import cn.seltavex.framework.download2.ProgressListener;

final class TertiarySpeedListener implements ProgressListener {
    
    final RomFlasher outer;
    private final FlashEventListener reporter;
    
    TertiarySpeedListener(RomFlasher outer, FlashEventListener reporter) {
        this.outer = outer;
        this.reporter = reporter;
    }
    
    @Override
    public void onProgress(int max, int progress) {
        // Elapsed time counts from RomFlasher.stageStartTime, the same static field the other
        // speed listeners read.
        long elapsed = System.currentTimeMillis() - RomFlasher.stageStartTime;
        reporter.onDetailUpdated(max, progress, RomFlasher.formatEta(elapsed, max, progress));
    }
}
