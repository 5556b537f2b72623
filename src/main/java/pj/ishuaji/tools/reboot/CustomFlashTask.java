package pj.ishuaji.tools.reboot;

import android.app.Activity;

import framework.flash.FactoryResetExpertTask;
import pj.ishuaji.core.SharedPrefsSettings;

final class CustomFlashTask extends FactoryResetExpertTask {
    final SuperuserCallback parent;

    CustomFlashTask(SuperuserCallback superuserCallback, Activity activity) {
        super(activity);
        this.parent = superuserCallback;
    }

    @Override
    public final void onPrepare() {
        SharedPrefsSettings.getInstance(this.parent.parent.context.activity).setShowFlashNotifyBefore(false);
    }
}
