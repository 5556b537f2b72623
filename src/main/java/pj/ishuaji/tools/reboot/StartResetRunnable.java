package pj.ishuaji.tools.reboot;

import cn.seltavex.framework.util.WakeLockHelper;
import pj.ishuaji.request.SuperUserUpdateRequest;

final class StartResetRunnable implements Runnable {
    final ResetContext context;
    private final ResetCallback callback;
    private final boolean expertMode;

    StartResetRunnable(ResetContext context, ResetCallback callback, boolean expertMode) {
        this.context = context;
        this.callback = callback;
        this.expertMode = expertMode;
    }

    @Override
    public final void run() {
        WakeLockHelper.get(this.context.activity).acquire();
        SuperuserCallback listener = new SuperuserCallback(this, this.callback, this.expertMode);
        SuperUserUpdateRequest request = new SuperUserUpdateRequest(this.context.activity);
        request.fetchAsync(listener);
    }
}
