package pj.ishuaji.tools.reboot;

import android.widget.TextView;

import pj.ishuaji.R;

final class ShowResetTitleRunnable implements Runnable {
    final ActFactoryReset resetActivity;

    ShowResetTitleRunnable(ActFactoryReset resetActivity) {
        this.resetActivity = resetActivity;
    }

    @Override
    public final void run() {
        TextView statusText = (TextView) resetActivity.findViewById(R.id.info_text);
        String text = resetActivity.getString(R.string.info_resetting_phone);
        statusText.setText(text);
    }
}
