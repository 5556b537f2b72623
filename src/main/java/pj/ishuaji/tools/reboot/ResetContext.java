package pj.ishuaji.tools.reboot;

import android.app.Activity;

final class ResetContext {
    final Activity activity;

    ResetContext(Activity activity) {
        this.activity = activity;
    }
}
