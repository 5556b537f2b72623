/*
 * Serves as the process-wide uncaught-exception handler. It prints the throwable, flattens its
 * stack trace into one string, sends that string in an asynchronous track request and shows a
 * crash toast from a separate thread. After a three-second pause it relaunches the splash activity
 * in a new task and ends the process. The pause gives the request and the toast time to run before
 * the process is stopped.
 */
package pj.ishuaji;

import android.content.Intent;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.util.FrameworkConfig;

import java.util.HashMap;

import pj.ishuaji.request.TrackRequest;
import pj.ishuaji.splash.ActSplash;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
    final SoftApplication application;

    CrashHandler(final SoftApplication application) {
        this.application = application;
    }

    @Override
    public final void uncaughtException(final Thread thread, final Throwable t) {
        t.printStackTrace();
        try {
            final StackTraceElement[] stackTrace = t.getStackTrace();
            final StringBuilder sb = new StringBuilder();
            // Frames are appended with no separator, so the detail text is one unbroken run of
            // frame strings.
            for (int i = 0; i < stackTrace.length; ++i) {
                sb.append(stackTrace[i].toString());
            }
            final HashMap hashMap = this.application.buildHeaderParams();
            hashMap.put("versionname", "" + this.application.versionCode2);
            FrameworkConfig.init(this.application);
            hashMap.put("systemversion", FrameworkConfig.getSystemVersion());
            hashMap.put("track", t.toString() + ",Detail:" + (Object) sb);
            new TrackRequest(this.application, t.toString() + ",Detail:" + (Object) sb).fetchAsync(ResultListener.NO_OP);
            new CrashToastThread(this, t).start();
            Thread.sleep(3000L);
        } catch (InterruptedException ex) {
            // An interrupted pause is only printed; control still falls through to the relaunch
            // and exit.
            ex.printStackTrace();
        }
        // restart from the splash screen and kill the crashed process
        final Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity.
        intent.setClassName(this.application, ActSplash.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.application.startActivity(intent);
        System.exit(2);
        System.gc();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
