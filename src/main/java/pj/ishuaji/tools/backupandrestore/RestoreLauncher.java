/*
 * Holds the activity and RestoreFlowCallback that the restore classes read through flow.launcher,
 * and starts the flash with request parameters built by the application.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;
import cn.seltavex.framework.util.FrameworkConfig;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.flash.install.FlashLauncher;
import pj.ishuaji.flash.install.FlashAction;

import java.util.HashMap;

final class RestoreLauncher {
    final Activity activity;
    final RestoreFlowCallback callback;

    RestoreLauncher(Activity activity, RestoreFlowCallback restoreFlowCallback) {
        this.activity = activity;
        this.callback = restoreFlowCallback;
    }

    static void launchFlash(RestoreLauncher launcher, boolean standardMode) {
        // The application object must be a SoftApplication, or this cast throws
        // ClassCastException.
        HashMap params = ((SoftApplication) launcher.activity.getApplication()).buildHeaderParams();
        if (standardMode) {
            FlashLauncher.getInstance().execute(launcher.activity, FlashAction.RESTORE, false, params, null);
        } else {
            FrameworkConfig.init(launcher.activity);
            // Only expert mode adds these two entries, after FrameworkConfig.init has supplied the
            // Android version.
            params.put("androidVersion", FrameworkConfig.getAndroidVersion());
            params.put("recoveryVersion", "3.x");
            FlashLauncher.getInstance().execute(launcher.activity, FlashAction.RESTORE_EXPERT, false, params, null);
        }
    }
}
