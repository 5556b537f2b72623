/*
 * Shows the crash toast on a thread of its own. The out-of-memory message is picked when the error
 * is an OutOfMemoryError, and the general crash message otherwise.
 */
package pj.ishuaji;

import android.os.Looper;
import android.widget.Toast;

final class CrashToastThread extends Thread {
    final CrashHandler crashHandler;
    private final Throwable error;

    CrashToastThread(final CrashHandler crashHandler, final Throwable error) {
        this.crashHandler = crashHandler;
        this.error = error;
    }

    @Override
    public final void run() {
        // A Toast needs a Looper on its thread, so one is prepared here. loop() then blocks and
        // keeps the thread alive to show the toast until CrashHandler ends the process.
        Looper.prepare();
        final String string = this.crashHandler.application.getString(R.string.msg_crash);
        String string2;
        if (this.error instanceof OutOfMemoryError) {
            string2 = this.crashHandler.application.getString(R.string.msg_crash_oom);
        } else {
            string2 = string;
        }
        Toast.makeText(this.crashHandler.application, (CharSequence) string2, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
