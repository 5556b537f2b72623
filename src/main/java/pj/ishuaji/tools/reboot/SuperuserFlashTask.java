package pj.ishuaji.tools.reboot;

import android.app.Activity;

import framework.flash.FactoryResetTask;
import pj.ishuaji.core.SharedPrefsSettings;

final class SuperuserFlashTask extends FactoryResetTask {
    final SuperuserCallback parent;

    SuperuserFlashTask(SuperuserCallback superuserCallback, Activity activity) {
        super(activity);
        this.parent = superuserCallback;
    }

    @Override
    public final void onPrepare() {
        SharedPrefsSettings.getInstance(this.parent.parent.context.activity).setShowFlashNotifyBefore(false);
    }
}
