/*
 * Runnable that checks a ROM path and stores the results in the controller's flags. It then either
 * shows a message or refreshes the screen.
 */
package pj.ishuaji.flash.rom;

import pj.ishuaji.R;
import pj.ishuaji.flash.install.FlashUtils;

final class RomStateChecker implements Runnable {
    
    final FlashRomOptionController controller;
    private final String romPath;
    
    RomStateChecker(FlashRomOptionController controller, String romPath) {
        this.controller = controller;
        this.romPath = romPath;
    }
    
    @Override
    public void run() {
        controller.romIsUpdateZip = FlashUtils.isUpdateZip(romPath);
        controller.romPathUnsafe = FlashUtils.isUnsafeArgument(romPath);
        // backupSysEnabled is reset to false on every check.
        controller.backupSysEnabled = false;
        
        String message = null;
        
        // A non-update zip takes priority, so the unsafe-path message only appears for an update
        // zip.
        if (!controller.romIsUpdateZip) {
            message = controller.activity.getString(2131231155);
        } else if (controller.romPathUnsafe) {
            message = controller.activity.getString(R.string.txt_unsupport_flash_pp);
        }
        
        if (message != null) {
            controller.activity.showMessage(message);
        } else {
        	controller.activity.refreshUi();
        }
    }
}
