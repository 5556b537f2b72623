/*
 * Restarts the garbage flow from the beginning. It opens the splash screen, closes the garbage
 * screen, and then resets the shared scan phase and the stored scan results and sizes so the next
 * scan starts empty.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.Intent;
import android.view.View;

import pj.ishuaji.flash.ActFlash;

final class RescanClickListener2 implements View.OnClickListener {
    
    final ActNewCleanGarbage activity;
    
    RescanClickListener2(ActNewCleanGarbage activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActFlash.class);//打开闪屏Activity
        activity.startActivity(intent);
        // The resets below still run, because finish only requests the close.
        activity.finish();
        
        ScanGarbageService.setScanPhase(ScanPhase.BEFORE_SCAN);
        activity.hasCleaned = false;
        
        // One timestamp is written to both settings so they hold the same value.
        long now = System.currentTimeMillis();
        activity.settings.setGarbageCleanLastTime(now);
        activity.settings.setLastCleanGarbageTime(now);
        
        // 重新扫描之旧的信息要清除
        ActNewCleanGarbage.resetInternalCaches();
        ActNewCleanGarbage.resetExternalGarbages();
        ActNewCleanGarbage.resetScanSizes();
        ActNewCleanGarbage.hasScanned = false;
        
        // 加快捷方式
        if (activity.shortcutCheckBox.isChecked()) {
            // Runs only when the checkbox is checked, and addShortcut itself skips when a shortcut
            // is found.
            ShortcutHelper.addShortcut(activity);
        }
        
        // 之前的扫描动作要清理掉
        ScanEventDispatcher.getInstance().clearListeners();
    }
}
