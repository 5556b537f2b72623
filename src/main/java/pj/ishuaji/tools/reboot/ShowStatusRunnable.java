package pj.ishuaji.tools.reboot;

import android.widget.TextView;

import pj.ishuaji.R;

final class ShowStatusRunnable implements Runnable {
    final ActFactoryReset resetActivity;

    ShowStatusRunnable(ActFactoryReset resetActivity) {
        this.resetActivity = resetActivity;
    }

    @Override
    public final void run() {
        TextView statusText = (TextView) resetActivity.findViewById(R.id.info_text);
        String text = resetActivity.getString(R.string.info_file_not_found);
        statusText.setText(text);
    }
}
