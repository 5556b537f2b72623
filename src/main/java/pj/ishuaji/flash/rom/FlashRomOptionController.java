/*
 * Holds the state and actions behind the ROM flash option screen. It checks for an SD card, space
 * and battery, opens the local ROM picker, and shows the upgrade and root-info dialogs. The three
 * flags are overwritten by RomStateChecker.run, and romPathUnsafe starts true until a check runs.
 */
package pj.ishuaji.flash.rom;

import android.content.Intent;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.view.root.RootInfoDialog;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.ConfigInfo;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.flash.install.FlashUtils;

final class FlashRomOptionController {
    
	boolean backupSysEnabled = false;
	boolean romIsUpdateZip = false;
	boolean romPathUnsafe = true;
    final ActFlashRomOption activity;
    
    FlashRomOptionController(ActFlashRomOption activity) {
        this.activity = activity;
    }
    
    static boolean isNotVip() {
        ConfigInfo config = SoftApplication.getAppConfig();
        return config == null ? true : !config.success;
    }
    
    static boolean hasEnoughBattery() {
    	return !FlashUtils.isBatteryLow();
    }
    
    final void finishWithoutAnim() {
    	activity.finish();
        activity.overridePendingTransition(0, 0);
    }
    
    final void startSelection(boolean backupSys, boolean backupPrivate,
            boolean backupApk) {
    	// FrameworkConfig is initialised with the activity before hasSdCard is asked, and
    	// canFlashRom follows the same order.
    	FrameworkConfig.init(activity);
		if (!FrameworkConfig.hasSdCard()) {
		    activity.showStorageToast();
		} else {
		    Intent intent = new Intent();
	        intent.setClass(activity, ActFlashRomSelectionLocal.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	        intent.putExtra("_backupSys", backupSys);
	        intent.putExtra("_backupPrivate", backupPrivate);
	        intent.putExtra("_backupApk", backupApk);
	        intent.putExtra("pj.ishuaji.key.IS_SHOW_FLASH_TEST_DIALOG", false);
	        activity.startActivity(intent);
	        // The option screen closes after the picker starts, and the transition is suppressed.
	        activity.finish();
	        activity.overridePendingTransition(0, 0);
		}
    }
    
    final void showUpgradeDialog() {
    	ConfigInfo config = SoftApplication.getAppConfig();
    	// This is the inverse of isNotVip: it is true only when a config exists and reports
    	// success.
    	boolean supportVip = config == null ? false : config.success;
    	AppSettings settings = SharedPrefsSettings.getInstance(activity);
    	FlashRomDialog dialog = new FlashRomDialog(activity, settings.getLastFlashTestText(), settings.isSupportFlash(), supportVip);
    	dialog.show();
    }
    
    final void showInfoDialog() {
        new RootInfoDialog(activity).show();
    }
    
    final boolean canFlashRom() {
        FrameworkConfig.init(activity);
        // Both checks must hold, and without an SD card the space check is not reached.
        return FrameworkConfig.hasSdCard() && FlashUtils.hasEnoughSpace();
    }
}
