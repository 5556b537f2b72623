package pj.ishuaji.tools.reboot;

import android.widget.ProgressBar;
import android.view.View;

final class HideProgressRunnable implements Runnable {
    final ActFactoryReset resetActivity;

    private final ProgressBar pb;

    HideProgressRunnable(ActFactoryReset resetActivity, ProgressBar pb) {
        this.resetActivity = resetActivity;
        this.pb = pb;
    }

    @Override
    public final void run() {
        pb.setVisibility(View.GONE);
    }
}
