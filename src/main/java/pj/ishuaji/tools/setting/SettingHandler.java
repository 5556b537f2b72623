/*
 * Runs on the thread where the settings screen creates it and turns message codes from background
 * work into UI. Code 2 closes loading, 4 to 6 are update-check outcomes, and 901 to 903 step
 * through the cache report, clear confirmation and cleared notice. Code 906 offers root info when
 * the device is not rooted. It reads and writes the activity's fields directly, including
 * progressDialog, the update data and the two cache dialogs.
 */
package pj.ishuaji.tools.setting;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;

import framework.shell.RootShell;
import framework.view.root.RootInfoDialog;
import pj.ishuaji.R;
import pj.ishuaji.util.Utils;
import pj.ishuaji.view.ConfirmDownloadDialog;

import java.io.File;

final class SettingHandler extends Handler {
	final ActSetting setting;

	SettingHandler(final ActSetting setting) {
		this.setting = setting;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 2:
			Utils.dismissSafely(setting.progressDialog);
			break;
		case 4:
			// newNotes and downloadUrl were stored by VersionCheckCallback before it sent 4.
			ConfirmDownloadDialog confirmDownloadDialog = new ConfirmDownloadDialog(setting, setting.newNotes, setting.downloadUrl, new NoopDialogListener(setting));
			confirmDownloadDialog.show();
			break;
		case 5:
			Utils.showToast(setting, setting.getString(R.string.setting_exist_version));
			break;
		case 6:
			Utils.showToast(setting, setting.getString(R.string.update_request_error));
			break;
		case 901:
			Utils.dismissSafely(setting.progressDialog);
			int count = msg.arg1;
			long bytes = ((Long) msg.obj).longValue();
			// -1 stays when external storage is not mounted, and that value falls on the clear
			// side of the test below.
			long space = -1;
			String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				File dir = Environment.getExternalStorageDirectory();
				StatFs stat = new StatFs(dir.getPath());
				long blockSize = stat.getBlockSize();
				long availableBlocks = stat.getAvailableBlocks();
				// Free bytes are available blocks times block size. For example, 20000 blocks of
				// 4096 bytes is 81920000, which is above the 52428800 threshold.
				space = availableBlocks * blockSize;
			}
			// keep the cache while more than 50 MB are free, otherwise suggest clearing it
			String description = setting.getString(R.string.settings_dialog_message, String.valueOf(count), Utils.formatFileSize(bytes), Utils.formatFileSize(space), space > 52428800L ? "保留" : "清除");
			description = description.toString();
			// Mode 0 makes OK post 902. No progress dialog is passed because this step shows no
			// loading.
			setting.sizeDialog = new CacheActionDialog(setting, description, 0, setting.handler, null);
			if (!setting.sizeDialog.isShowing()) {
				setting.sizeDialog.show();
			}
			break;
		case 902:
			String message = setting.getString(R.string.settings_dialog_message_clear);
			message = message.toString();
			// Mode 1 makes OK start the deleting scan. The shared progress dialog is passed so
			// that scan can show loading.
			setting.clearDialog = new CacheActionDialog(setting, message, 1, setting.handler, setting.progressDialog);
			if (!setting.clearDialog.isShowing()) {
				setting.clearDialog.show();
			}
			break;
		case 903:
			// Sent by the mode 2 scan once every entry has been tried, so the loading dialog
			// closes before the toast appears.
			Utils.dismissSafely(setting.progressDialog);
			Utils.showToast(setting, setting.getString(R.string.settings_dialog_message_empty));
			break;
		case 906:
			if (!RootShell.isRooted()) {
				RootInfoDialog rootDialog = new RootInfoDialog(setting);
				rootDialog.show();
			}
			break;
		}
	}
}
