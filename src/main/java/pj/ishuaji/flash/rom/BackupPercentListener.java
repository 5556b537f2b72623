package pj.ishuaji.flash.rom;

import cn.seltavex.framework.download2.ProgressListener;

final class BackupPercentListener implements ProgressListener {
    
    final RomFlasher outer;
    private final FlashEventListener reporter;
    
    BackupPercentListener(RomFlasher outer, FlashEventListener reporter) {
        this.outer = outer;
        this.reporter = reporter;
    }
    
    @Override
    public void onProgress(int max, int progress) {
        // Multiplying by 100L keeps large counts from overflowing int. A max of 0 gives 0, and max
        // 400 with progress 150 gives 15000 / 400 = 37.
        int percent = max == 0 ? 0 : (int) (progress * 100L / max);
        reporter.onPhaseChanged(percent);
    }
}
