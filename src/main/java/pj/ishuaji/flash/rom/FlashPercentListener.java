/*
 * Converts progress of the download started by RomFlashCallback's retry into a whole percent for
 * the reporter.
 */
package pj.ishuaji.flash.rom;

import cn.seltavex.framework.download2.ProgressListener;

final class FlashPercentListener implements ProgressListener {

    private final FlashEventListener reporter;
    final RomFlashCallback outer;
    
    FlashPercentListener(RomFlashCallback outer, FlashEventListener reporter) {
        this.outer = outer;
        this.reporter = reporter;
    }

    @Override
    public void onProgress(int max, int progress) {
        // The long product avoids int overflow. A max of 0 yields 0, and progress 3 of max 4
        // yields 300 / 4 = 75.
        int percent = max == 0 ? 0 : (int) (progress * 100L / max);
        reporter.onPhaseChanged(percent);
    }
}
