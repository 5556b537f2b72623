package pj.ishuaji.tools.cleanGarbage;

import android.content.Context;

public final class ContextHolder {
    
    /**
     * Holds whichever context was passed in. Nothing here converts it.
     */
    Context context;
    
    public ContextHolder(Context context) {
        this.context = context;
    }
}
