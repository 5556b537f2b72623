/*
 * Runs the option screen shown before a private-data restore. onCreate fills in the device's
 * current call log, contact and SMS totals, plus the stored backup's location and counts from
 * PrivateBackupManager. Tapping restore checks in turn for a backup, for available storage and for
 * root, and only then opens ActRestorePrivate on top of this screen. When the user comes back,
 * onRestart re-reads the backup info so the panel reflects any change made meanwhile.
 */
package pj.ishuaji.tools.backupandrestore;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.download2.ResultListener;
import framework.data.PrivateBackupInfo;
import framework.data.PrivateBackupManager;
import framework.contact.model.AndroidContactSource;
import framework.data.calllog.CallLogProvider;
import framework.sms.SmsProvider;
import framework.shell.RootShell;
import framework.view.dialog.BaseActivity;
import framework.view.root.RootInfoDialog;
import pj.ishuaji.R;
import pj.ishuaji.request.CachedScreenRequest;
import pj.ishuaji.util.Utils;

public final class ActRestorePrivateOption extends BaseActivity implements
	View.OnClickListener
{

    private View cancelButton;
    private View closeButton;
    private View restoreButton;

    /**
     * Shared by the cancel button, the close button and the Back key, so all three leave the
     * screen the same way, without an exit animation.
     */
    private void closeActivity() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(final View v) {
        if (v == cancelButton) {
            closeActivity();
        }
        else if (v == closeButton) {
            closeActivity();
        }
        else if (v == restoreButton) {
            // The request with code 40 is sent before any check, so it goes out on every tap, even
            // when the restore is then refused. Its result is ignored through the no-op listener.
            new CachedScreenRequest(this, 40).fetchAsync(ResultListener.NO_OP);
            PrivateBackupInfo backupInfo = PrivateBackupManager.getInstance().getBackupInfo();
            // The checks run in a fixed order and the first one that fails shows its own message
            // and stops. A null info or the NONE marker both count as "no backup".
            if ((backupInfo == null) || (backupInfo == PrivateBackupInfo.NONE)) {
                Utils.showToast(this, getString(R.string.private_no_backup));
            }
            else if (!FrameworkConfig.getInstance(this).isStorageAvailable()) {
                Utils.showToast(this, getString(R.string.private_no_sdcard));
            }
            else if (!RootShell.getInstance(this).isRooted()) {
                final RootInfoDialog dialog = new RootInfoDialog(this);
                dialog.show();
            }
            else {
                // This screen is not finished, so it stays under ActRestorePrivate. Returning to
                // it goes through onRestart.
                final Intent intent = new Intent();
                intent.setClass(this, ActRestorePrivate.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LayoutInflater inflater = getLayoutInflater();
        final View contentView = inflater.inflate(
                R.layout.backup_private_option_view, null);

        // The cancel button is made visible on the inflated view before it is installed, so it is
        // shown from the first frame.
        contentView.findViewById(R.id.cancel_button).setVisibility(View.VISIBLE);
        final String moduleUpperCase = getString(R.string.private_module_upper_case);
        final TextView tv = (TextView) contentView.findViewById(R.id.button_title);
        tv.setText(moduleUpperCase);

        ((TextView) contentView.findViewById(R.id.music_count)).setText(String.valueOf(CallLogProvider.getInstance()
                .getCount(this)));
        ((TextView) contentView.findViewById(R.id.photo_count)).setText(String.valueOf(AndroidContactSource.getInstance()
                .countContacts(this)));
        ((TextView) contentView.findViewById(R.id.doc_count)).setText(String.valueOf(SmsProvider.getInstance()
                .getCount(this)));

        // The stored backup's counts go into the phone_states text in this order: records, then
        // contacts, then SMS.
        final PrivateBackupInfo privateInfo = PrivateBackupManager.getInstance()
                .getBackupInfo();
        ((TextView) contentView.findViewById(R.id.private_location)).setText(getString(R.string.multimedia_loc,
                privateInfo.location));
        ((TextView) contentView.findViewById(R.id.private_states)).setText(getString(R.string.phone_states,
                String.valueOf(privateInfo.recordCount),
                String.valueOf(privateInfo.contactCount),
                String.valueOf(privateInfo.smsCount)));

        setContentView(contentView);

        // The buttons are looked up after setContentView, and onClick compares against these exact
        // references.
        cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);
        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
        restoreButton = findViewById(R.id.restore_button);
        restoreButton.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean ret = false;
        // Back closes the screen and reports the key as handled. Every other key falls through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            ret = true;
        }
        else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onRestart() {
        // Only the backup location and counts are refreshed here; the device totals set in
        // onCreate stay as they were. The activity's findViewById works here because the content
        // view is already installed.
        super.onRestart();
        final PrivateBackupInfo privateInfo = PrivateBackupManager.getInstance()
                .getBackupInfo();
        ((TextView) findViewById(R.id.private_location)).setText(getString(R.string.multimedia_loc,
                privateInfo.location));
        ((TextView) findViewById(R.id.private_states)).setText(getString(R.string.phone_states,
                String.valueOf(privateInfo.recordCount),
                String.valueOf(privateInfo.contactCount),
                String.valueOf(privateInfo.smsCount)));
    }
}
