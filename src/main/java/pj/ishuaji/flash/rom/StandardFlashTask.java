/*
 * The test flash task FlashStarter uses when its alternate flag is false. It is built on
 * TestFlashExpertTask and clears the pre-flash notice on prepare.
 */
package pj.ishuaji.flash.rom;

import android.app.Activity;

import framework.flash.TestFlashExpertTask;
import pj.ishuaji.core.SharedPrefsSettings;

final class StandardFlashTask extends TestFlashExpertTask {
    
    final FlashStarter flashStarter;
    
    StandardFlashTask(FlashStarter flashStarter, Activity activity) {
        super(activity);
        this.flashStarter = flashStarter;
    }
    
    @Override
    public void onPrepare() {
        SharedPrefsSettings.getInstance(flashStarter.outer.activity).setShowFlashNotifyBefore(false);
    }
}
