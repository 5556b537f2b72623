package pj.ishuaji.tools.reboot;

import android.widget.ProgressBar;

final class UpdateProgressRunnable implements Runnable {
    final ActFactoryReset resetActivity;

    private final ProgressBar pb;
    private final int percent;

    UpdateProgressRunnable(ActFactoryReset resetActivity, ProgressBar pb, int percent) {
        this.resetActivity = resetActivity;
        this.pb = pb;
        this.percent = percent;
    }

    @Override
    public final void run() {
        pb.setProgress(percent);
    }
}
