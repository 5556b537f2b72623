/*
 * Holds one Context in a package-visible field for other code to read.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.Context;

public final class ContextHolder2 {
    
    Context context;
    
    public ContextHolder2(Context context) {
        this.context = context;
    }
}
