/*
 * A test flash task that FlashStarter picks when its alternate flag is set. Before it runs, it
 * turns off the pre-flash notice setting.
 */
package pj.ishuaji.flash.rom;

import android.app.Activity;

import framework.flash.TestFlashTask;
import pj.ishuaji.core.SharedPrefsSettings;

final class AlternateFlashTask extends TestFlashTask {
    
    final FlashStarter flashStarter;
    
    AlternateFlashTask(FlashStarter flashStarter, Activity activity) {
        super(activity);
        this.flashStarter = flashStarter;
    }
    
    @Override
    public void onPrepare() {
        SharedPrefsSettings.getInstance(flashStarter.outer.activity).setShowFlashNotifyBefore(false);
    }
}
