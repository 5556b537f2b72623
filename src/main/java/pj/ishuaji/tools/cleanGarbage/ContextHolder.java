/*
 * Holds one Context, which CleanCheckRunnable reads to reach the scanner and settings.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.Context;

final class ContextHolder {
    final Context context;

    ContextHolder(Context context) {
        super();
        this.context = context;
    }
}
