/*
 * Dialog listener that, on confirm, opens ActFlashRom with the chosen backup options and ROM,
 * without a transition animation. The two branches build the same intent and differ only in
 * _isExpertMode. That flag is true when the app config is missing or unsuccessful. Cancel does
 * nothing.
 */
package pj.ishuaji.flash.rom;

import android.content.Intent;

import framework.view.dialog.DialogListener;

final class FlashRomLaunchListener implements DialogListener {
    
    final FlashRomOptionController controller;
    private final RomFileInfo romData;
    private final boolean backupPrivate;
    private final boolean backupSys;
    private final boolean backupApk;
    
    FlashRomLaunchListener(FlashRomOptionController controller,
            boolean backupPrivate, boolean backupSys, boolean backupApk,
            RomFileInfo romData) {
        this.controller = controller;
        this.backupPrivate = backupPrivate;
        this.backupSys = backupSys;
        this.backupApk = backupApk;
        this.romData = romData;
    }
    
    @Override
    public void onConfirm() {
        // isNotVip is true for a null config or one whose success flag is false, and that case
        // sends expert mode.
        if (FlashRomOptionController.isNotVip()) {
        	Intent intent = new Intent();
            intent.setClass(controller.activity, ActFlashRom.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("_backupPrivate", backupPrivate);
            intent.putExtra("_backupSys", backupSys);
            intent.putExtra("_backupApk", backupApk);
            intent.putExtra("_data", romData);
            // Carries the caller's _flashType through to the next screen, using 6 when the current
            // intent has none.
            intent.putExtra("_flashType", controller.activity.getIntent().getIntExtra("_flashType", 6));
            intent.putExtra("_isExpertMode", true);
            controller.activity.startActivity(intent);
            // Passing 0 and 0 right after startActivity suppresses the enter and exit animations.
            controller.activity.overridePendingTransition(0, 0);
        } else {
            Intent intent = new Intent();
            intent.setClass(controller.activity, ActFlashRom.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("_backupPrivate", backupPrivate);
            intent.putExtra("_backupSys", backupSys);
            intent.putExtra("_backupApk", backupApk);
            intent.putExtra("_data", romData);
            intent.putExtra("_flashType", controller.activity.getIntent().getIntExtra("_flashType", 6));
            intent.putExtra("_isExpertMode", false);
            controller.activity.startActivity(intent);
            controller.activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCancel() {
    }
}
