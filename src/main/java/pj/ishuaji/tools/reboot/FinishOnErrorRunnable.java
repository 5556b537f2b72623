package pj.ishuaji.tools.reboot;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class FinishOnErrorRunnable implements Runnable {
    final ActFactoryReset resetActivity;

    FinishOnErrorRunnable(ActFactoryReset resetActivity) {
        this.resetActivity = resetActivity;
    }

    @Override
    public final void run() {
        this.resetActivity.finish();
        this.resetActivity.overridePendingTransition(0, 0);
        Utils.showToast(this.resetActivity, this.resetActivity.getString(R.string.info_process_error));
    }
}
