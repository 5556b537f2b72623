/*
 * Runnable that turns an ErrorReason into a localized message, closes the backup activity without
 * a transition animation, then toasts that message. The NoStorage case formats the first two args
 * into its string, and the other reasons ignore args.
 */
package pj.ishuaji.tools.backupandrestore;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

/**
 * 显示错误信息的线程
 * 
 *
 */
final class ApkErrorMessageTask implements Runnable {
	final ActBackupApk activity;

	private final ErrorReason errorType;
	private final Object[] args;

	ApkErrorMessageTask(ActBackupApk parameter,
			ErrorReason errType, Object[] args) {
		this.activity = parameter;
		this.errorType = errType;
		this.args = args;
	}

	@Override
	public final void run() {
		String errorMsg = null;

		switch (errorType) {
		case Unroot:
			errorMsg = activity.getString(R.string.act_tool_backup_apk_nosu);
			break;
		case NoSDCard:
			errorMsg = activity.getString(R.string.act_tool_backup_apk_nosd);
			break;
		case NoStorage:
			// args must hold at least two non-null values here. They are read in order as the two
			// format arguments.
			errorMsg = activity.getString(R.string.act_tool_backup_apk_nos, args[0].toString(), args[1].toString());
			break;
		case Unknown:
			errorMsg = activity.getString(R.string.act_tool_backup_apk_unknown);
			break;
		}

		activity.finish();
		activity.overridePendingTransition(0, 0);
		Utils.showToast(activity, errorMsg);
	}
}
