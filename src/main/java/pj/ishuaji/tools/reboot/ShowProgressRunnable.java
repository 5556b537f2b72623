package pj.ishuaji.tools.reboot;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import pj.ishuaji.R;

final class ShowProgressRunnable implements Runnable {
    final ActFactoryReset resetActivity;

    private final TextView statusText;
    private final ProgressBar pb;

    ShowProgressRunnable(ActFactoryReset resetActivity, TextView statusText, ProgressBar pb) {
        this.resetActivity = resetActivity;
        this.statusText = statusText;
        this.pb = pb;
    }

    @Override
    public final void run() {
        String text = resetActivity.getString(R.string.info_downloading_resetfile);
        statusText.setText(text);
        pb.setProgress(0);
        pb.setMax(100);
        pb.setVisibility(View.VISIBLE);
    }
}
