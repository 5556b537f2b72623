package pj.ishuaji.splash;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.UpdateInfo;

/**
 * Keeps the newest version the server answered.
 */
final class UpdateResultListener implements ResultListener {
    final SoftApplication app;

    UpdateResultListener(final SoftApplication app) {
        this.app = app;
    }

    @Override
    public final void onResult(final String result, final ResultStatus status) {
        if (status == ResultStatus.Good) {
            UpdateInfo info = UpdateInfo.parse(result);
            if (info != null) {
                app.setUpdateInfo(info);
            }
        }
    }
}
