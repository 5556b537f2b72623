/*
 * Runs the option screen shown before a system restore. onCreate reads an optional BackupEntry
 * from the "_data" extra and records three flags: a backup entry was passed, storage is available,
 * and the battery is not low. It also shows device, storage and battery details. The start button
 * checks those flags and root in turn, then opens ActRestoreSys with the entry's path and an
 * expert flag chosen from the app config. The browse button opens ActBackupSelection in place of
 * this screen, and the download alert doubles as the help link.
 */
package pj.ishuaji.tools.backupandrestore;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.download2.ResultListener;
import framework.shell.RootShell;
import framework.view.dialog.BaseActivity;
import framework.view.dialog.HelpDialog;
import framework.view.root.RootInfoDialog;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.ConfigInfo;
import pj.ishuaji.flash.install.FlashUtils;
import pj.ishuaji.request.CachedScreenRequest;
import pj.ishuaji.util.DeviceInfo;
import pj.ishuaji.util.Utils;

public final class ActRestoreSysOption extends BaseActivity implements
	View.OnClickListener
{

    /**
     * Fetched in onCreate and used for the storage check in the browse handler, the system version
     * and the free-size display.
     */
    private FrameworkConfig storageInfo;
    /**
     * The same byte units as in ActRestoreSys: 1 << 20 and 1 << 30.
     */
    private final long megaByteUnit = 1l << 20;

    private final long gigaByteUnit = 1l << 30;

    /**
     * Set only in onCreate and read by the start handler. canRestore follows storage availability,
     * hasSpace follows the battery-low check rather than disk space, and hasBackupData records
     * whether a BackupEntry was passed.
     */
    private boolean canRestore = false;
    private boolean hasSpace = false;
    private boolean hasBackupData = false;

    /**
     * Used by cancel, close and Back to finish the screen without an exit animation.
     */
    private void closeActivity() {
        finish();
        overridePendingTransition(0, 0);
    }

    private View cancelButton;
    private View browseButton;
    private View startButton;
    private View helpButton;
    private View closeButton;

    @Override
    public void onClick(final View v) {
        if (v == cancelButton) {
            closeActivity();
        }
        else if (v == closeButton) {
            closeActivity();
        }
        else if (v == browseButton) {
            // Browsing needs available storage. On success, the selection screen replaces this
            // one, because finish follows startActivity.
            if (!storageInfo.isStorageAvailable()) {
                Utils.showToast(this, getString(R.string.storage_no_sdcard));
            }
            else {
                final Intent intent = new Intent();
                intent.setClass(this, ActBackupSelection.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        }
        else if (v == startButton) {
            // The request with code 36 is sent on every tap, before any check, with its result
            // ignored.
            new CachedScreenRequest(this, 36).fetchAsync(ResultListener.NO_OP);
            // The checks run in order: battery, storage, backup entry, then root. The first one
            // that fails shows its toast or dialog and stops the restore.
            if (!hasSpace) {
                Utils.showToast(this, getString(R.string.restore_status_no_space));
            }
            else if (!canRestore) {
                Utils.showToast(this, getString(R.string.out_of_store_space));
            }
            else if (!hasBackupData) {
                Utils.showToast(this, getString(R.string.backup_delete_alert));
            }
            else if (!RootShell.getInstance(this).isRooted()) {
                final RootInfoDialog dialog = new RootInfoDialog(this);
                dialog.show();
            }
            else {
                // This branch runs only when hasBackupData is true, which onCreate sets only when
                // the same intent's "_data" is a BackupEntry. So the cast and data.path work on a
                // real entry.
                final ConfigInfo configInfo = SoftApplication.getAppConfig();
                final BackupEntry data = (BackupEntry) getIntent().getSerializableExtra(
                        "_data");
                // Both branches send the same path and differ only in "_isExpertMode": false when
                // the config exists and reports success, true otherwise, including a null config.
                // ActRestoreSys hands the negation to the restore flow.
                if ((configInfo != null) && configInfo.success) {
                    final Intent intent = new Intent();
                    intent.setClass(this, ActRestoreSys.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("_data", data.path);
                    intent.putExtra("_isExpertMode", false);
                    // This screen is not finished and remains under the progress screen.
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
                else {
                    final Intent intent = new Intent();
                    intent.setClass(this, ActRestoreSys.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("_data", data.path);
                    intent.putExtra("_isExpertMode", true);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }
        }
        else if (v == helpButton) {
            // Reached by tapping the download alert text, which is the view bound as helpButton.
            final HelpDialog dialog = new HelpDialog(this, R.string.fwdata_restore_tip);
            dialog.show();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        storageInfo = FrameworkConfig.getInstance(this);

        final LayoutInflater inflater = getLayoutInflater();
        final View contentView = inflater.inflate(
                R.layout.android_option_view, null);

        contentView.findViewById(R.id.cancel_button).setVisibility(View.VISIBLE);
        final String moduleUpperCase = getString(R.string.android_module_upper_case);
        final TextView tv = (TextView) contentView.findViewById(R.id.button_title);
        tv.setText(moduleUpperCase);

        final ConfigInfo configInfo = SoftApplication.getAppConfig();
        // With a successful config the alert is INVISIBLE, and an invisible view receives no
        // touches, so the help link only works when the alert is shown. Otherwise the alert's
        // existing layout text is underlined over its full length (0 to length, exclusive on both
        // ends) and made visible.
        if ((configInfo != null) && configInfo.success) {
            contentView.findViewById(R.id.android_download_alert)
                    .setVisibility(View.INVISIBLE);
        }
        else {
            final TextView dtipsAlert = (TextView) contentView.findViewById(R.id.android_download_alert);
            final SpannableString content = new SpannableString(
                    dtipsAlert.getText());
            content.setSpan(new UnderlineSpan(), 0, content.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dtipsAlert.setText(content);
            dtipsAlert.setVisibility(View.VISIBLE);
        }

        // backup entry passed in the intent, if any.
        final Serializable data = getIntent().getSerializableExtra("_data");
        // If the extra is missing or is not a BackupEntry, hasBackupData stays false and the
        // data-source label keeps its layout text.
        if ((data != null) && (data instanceof BackupEntry)) {
            hasBackupData = true;
            final BackupEntry actData = (BackupEntry) data;
            final TextView tvBackupName = (TextView) contentView.findViewById(R.id.android_data_source);
            tvBackupName.setText(actData.name);
        }

        ((TextView) contentView.findViewById(R.id.android_name))
                .setText(DeviceInfo.getDeviceModelFor(this, false));
        ((TextView) contentView.findViewById(R.id.android_version))
                .setText(storageInfo.getSystemVersion());

        final TextView statusView = (TextView) contentView.findViewById(R.id.restore_status_value);
        // canRestore depends only on storage availability, and the status text shows the same
        // result.
        if (FrameworkConfig.getInstance(this).isStorageAvailable()) {
            canRestore = true;
            statusView.setText(R.string.status_ok);
        }
        else {
            canRestore = false;
            statusView.setText(R.string.status_no_enough);
        }

        final TextView spaceInfo = (TextView) contentView.findViewById(R.id.space_status_value);
        // hasSpace depends only on the battery-low check, even though the start handler reports it
        // as a lack of space.
        if (FlashUtils.isBatteryLow()) {
            hasSpace = false;
            spaceInfo.setText(R.string.status_no_enough);
        }
        else {
            hasSpace = true;
            spaceInfo.setText(R.string.status_ok);
        }

        final TextView diskInfo = (TextView) contentView.findViewById(R.id.phone_space);
        // A size of zero shows the no-sdcard text instead of a figure. Any other size is formatted
        // as in ActRestoreSys; for example, 3,221,225,472 bytes becomes "3.0GB" and 524,288 bytes
        // becomes "0.5MB".
        if (storageInfo.getStorageSize() != 0) {
            long free = storageInfo.getStorageSize();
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
            diskInfo.setText(getString(R.string.phone_disk,
                    builder.toString()));
        }
        else {
            diskInfo.setText(getString(R.string.storage_no_sdcard));
        }
        ((TextView) contentView.findViewById(R.id.phone_battery))
                .setText(getString(R.string.phone_battery, SoftApplication
                        .getBatteryStatus().level
                        + "%"));
        // Installed before the button lookups below, which search the activity's window.
        setContentView(contentView);

        cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);
        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
        // The data-source label that shows the backup name is also the browse button.
        browseButton = findViewById(R.id.android_data_source);
        browseButton.setOnClickListener(this);
        startButton = findViewById(R.id.android_button_start);
        startButton.setOnClickListener(this);
        // The download alert text also serves as the help button.
        helpButton = findViewById(R.id.android_download_alert);
        helpButton.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean ret = false;
        // Back closes the screen and reports the key as handled; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            ret = true;
        }
        else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
