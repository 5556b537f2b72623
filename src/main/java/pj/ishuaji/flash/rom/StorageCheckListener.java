/*
 * Maps app backup events to reporter calls. onError carries progress and the app name, while
 * storage, SD card, root and unknown problems become FlashFailure checks. Start, progress and
 * complete are ignored.
 */
package pj.ishuaji.flash.rom;

import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import framework.backup.ApkBackupListener;
import framework.backup.ApkBackupResult;

final class StorageCheckListener implements ApkBackupListener {
    
    private final FlashEventListener reporter;
    final RomFlasher outer;
    
    StorageCheckListener(RomFlasher outer, FlashEventListener reporter) {
        this.outer = outer;
        this.reporter = reporter;
    }
    
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int total) {
    }

    @Override
    public void onError(int progress, int max, ApkBackupResult result) {
        // The parameters are passed on in the same order, progress then max, followed by the app's
        // name.
        reporter.onProgressUpdated(progress, max, result.appName);
    }
    
    @Override
    public void onLowStorage(long required, long available) {
        // Both sizes are converted to megabytes and suffixed MB, and available is passed before
        // required.
        String availStr = SizeFormatter.getInstance().convert(available, SizeUnit.MB) + "MB";
        String requiredStr = SizeFormatter.getInstance().convert(required, SizeUnit.MB) + "MB";
        reporter.onCheckFailed(FlashFailure.NoStroage, new Object[]{availStr, requiredStr});
    }
    
    @Override
    public void onUnknownError() {
        // An empty argument array is passed when the failure has no details.
        reporter.onCheckFailed(FlashFailure.Unknown, new Object[0]);
    }
    
    @Override
    public void onComplete(int result) {
    }
    
    @Override
    public void onNoSdCard() {
        reporter.onCheckFailed(FlashFailure.NoSDCard, new Object[0]);
    }

    @Override
    public void onUnroot() {
        reporter.onCheckFailed(FlashFailure.UnRoot, new Object[0]);
    }

}
