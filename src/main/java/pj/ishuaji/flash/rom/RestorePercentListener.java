/*
 * Turns restore progress counts into a whole percent for the reporter.
 */
package pj.ishuaji.flash.rom;

import cn.seltavex.framework.download2.ProgressListener;

final class RestorePercentListener implements ProgressListener {
    
    private final FlashEventListener reporter;
    final RomFlasher outer;
    
    RestorePercentListener(RomFlasher outer, FlashEventListener reporter) {
        this.outer = outer;
        this.reporter = reporter;
    }
    
    @Override
    public void onProgress(int max, int progress) {
        // Long arithmetic avoids overflow. A max of 0 gives 0, and progress 50 of max 200 gives
        // 25.
        int percent = max == 0 ? 0 : (int) (progress * 100L / max);
        reporter.onPhaseChanged(percent);
    }
}
