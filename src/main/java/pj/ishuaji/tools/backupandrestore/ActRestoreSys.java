/*
 * Runs the system-restore progress screen. onCreate shows the device model, system version,
 * battery-low state, free storage and battery level. It then creates a RestoreLauncher and runs a
 * RestoreFlowRunnable on a new thread, passing the backup path and the inverted expert flag from
 * the intent extras. Each RestoreFlowCallback method wraps its view change in a runnable for
 * runOnUiThread. Back and Search are swallowed, so the screen can only end through other paths.
 */
package pj.ishuaji.tools.backupandrestore;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.math.BigDecimal;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.ConfigInfo;
import pj.ishuaji.flash.install.FlashUtils;
import pj.ishuaji.util.DeviceInfo;

/**
 * System restore screen. RestoreFlowCallback callbacks come from the thread started in onCreate,
 * and each one posts its view change to the UI thread.
 */
public final class ActRestoreSys extends BaseActivity implements
	RestoreFlowCallback
{

    @Override
    public void onDownloadStart() {
        // Views are looked up on the calling thread but are only changed inside the runnable,
        // which runs on the UI thread.
        final TextView tvStatus = (TextView) findViewById(R.id.android_button_status);
        final ProgressBar pbStatus = (ProgressBar) findViewById(R.id.android_status_progress);
        runOnUiThread(new ShowRestoreProgressRunnable(this, tvStatus, pbStatus));
    }

    @Override
    public void onDownloadProgress(final int percent) {
        final ProgressBar pbStatus = (ProgressBar) findViewById(R.id.android_status_progress);
        runOnUiThread(new SetProgressRunnable(this, pbStatus, percent));
    }

    @Override
    public void onDownloadComplete() {
        final ProgressBar pbStatus = (ProgressBar) findViewById(R.id.android_status_progress);
        runOnUiThread(new HideProgressRunnable(this, pbStatus));
    }

    @Override
    public void onFlashCancelled() {
        runOnUiThread(new ShowRestoreStatusRunnable(this));
    }

    @Override
    public void onFlashStart() {
        runOnUiThread(new FinishWithMessageRunnable(this));
    }

    @Override
    public void onRestoreLaunched() {
        runOnUiThread(new FinishWithMessageTwoRunnable(this));
    }

    @Override
    public void onScriptWritten() {
        runOnUiThread(new ShowRestoreStatusTwoRunnable(this));
    }

    @Override
    public void onDownloadFailed() {
        runOnUiThread(new FinishWithMessageThreeRunnable(this));
    }

    /**
     * 1 << 20 is 1,048,576 bytes and 1 << 30 is 1,073,741,824 bytes; both are used only to format
     * free storage in onCreate.
     */
    private final long megaByteUnit = 1l << 20;

    private final long gigaByteUnit = 1l << 30;

    private RestoreLauncher restoreTask;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LayoutInflater inflater = getLayoutInflater();
        final View contentView = inflater.inflate(
                R.layout.android_progress_view, null);

        final ConfigInfo configInfo = SoftApplication.getAppConfig();
        // The new_tag marker is hidden only when the app config exists and reports success; a null
        // config shows it.
        if ((configInfo != null) && configInfo.success) {
            contentView.findViewById(R.id.new_tag)
                    .setVisibility(View.INVISIBLE);
        }
        else {
            contentView.findViewById(R.id.new_tag)
                    .setVisibility(View.VISIBLE);
        }

        ((TextView) contentView.findViewById(R.id.phone_name))
                .setText(DeviceInfo.getDeviceModelFor(this, false));
        ((TextView) contentView.findViewById(R.id.phone_system))
                .setText(FrameworkConfig.getInstance(this)
                        .getSystemVersion());

        ((TextView) contentView.findViewById(R.id.progress_status_value))
                .setText(R.string.restore_status_ok);

        final TextView batteryInfo = (TextView) contentView.findViewById(R.id.progress_space_value);
        // The battery-low result is written into the progress_space_value field, and
        // restore_status_ok is shown when the battery is not low.
        if (FlashUtils.isBatteryLow()) {
            batteryInfo.setText(R.string.restore_status_no_enough);
        }
        else {
            batteryInfo.setText(R.string.restore_status_ok);
        }

        final TextView spaceInfo = (TextView) contentView.findViewById(R.id.progress_phone_space);
        // Above one GB the size is shown in GB, otherwise in MB, rounded half-up to one decimal.
        // Dividing by a power of two always gives a terminating decimal, so the scale-less divide
        // cannot throw. For example, 1,610,612,736 bytes gives "1.5GB", and exactly 1 << 30 bytes
        // falls to the MB branch as "1024.0MB".
        long free = FrameworkConfig.getStorageSize();
        final StringBuilder builder = new StringBuilder();
        if (free > gigaByteUnit) {
            builder.append(new BigDecimal(free).divide(new BigDecimal(gigaByteUnit))
                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                    .toString());
            builder.append("GB");
        }
        else {
            builder.append(new BigDecimal(free).divide(new BigDecimal(megaByteUnit))
                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                    .toString());
            builder.append("MB");
        }
        spaceInfo.setText(getString(R.string.restore_phone_disk,
                builder.toString()));

        ((TextView) contentView.findViewById(R.id.battery))
                .setText(getString(R.string.restore_phone_battery,
                        SoftApplication.getBatteryStatus().level
                                + "%"));

        setContentView(contentView);

        // run the progress.
        restoreTask = new RestoreLauncher(this, this);
        // The flow receives the negated flag. A missing "_isExpertMode" extra defaults to false,
        // so the flow gets true. ActRestoreSysOption sends false when the app config reports
        // success.
        final String backupPath = getIntent().getStringExtra("_data");
        final boolean isExpertMode = getIntent().getBooleanExtra(
                "_isExpertMode", false);
        // The thread starts only after setContentView, so the findViewById calls in the callbacks
        // can find the progress views. The thread reference is not kept.
        new Thread(new RestoreFlowRunnable(restoreTask, !isExpertMode, backupPath)).start();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Both keys are consumed while the restore runs; other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
            || (keyCode == KeyEvent.KEYCODE_SEARCH))
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
