/*
 * Sends the pending flash report. run builds request headers from the application and adds
 * androidVersion after FrameworkConfig.init. It passes the headers and
 * FlashRomReceiver.pendingFlashKind to FlashLauncher, with a ReportCallback that handles the
 * reply.
 */
package framework.flash;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.util.FrameworkConfig;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.flash.install.FlashLauncher;

final class ReportRunnable implements Runnable {
    private final Context context;
    final FlashRomReceiver receiver;

    ReportRunnable(final FlashRomReceiver outer, final Context context) {
        this.receiver = outer;
        this.context = context;
    }

    @Override
    public final void run() {
        // The application context must be a SoftApplication, or this cast throws
        // ClassCastException.
        HashMap<String, String> headers = ((SoftApplication) context.getApplicationContext()).buildHeaderParams();

        FrameworkConfig.init(context);
        headers.put("androidVersion", FrameworkConfig.getAndroidVersion());
        FlashLauncher.getInstance().execute(context, FlashRomReceiver.pendingFlashKind, true, headers, new ReportCallback(this));
    }
}
