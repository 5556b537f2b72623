package pj.ishuaji.splash;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.ConfigInfo;

/**
 * Keeps the device's flash support (model name, recovery, patch) that the server answered.
 */
final class ConfigResultListener implements ResultListener {

    @Override
    public final void onResult(final String result, final ResultStatus status) {
        if (status == ResultStatus.Good) {
            ConfigInfo config = ConfigInfo.parse(result);
            if (config != null) {
                SoftApplication.setAppConfig(config);
            }
        }
    }
}
