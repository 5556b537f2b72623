/*
 * Bridges the download started by ConfirmDownloadDialog back to that dialog's listener: an error
 * or a cancel both report onCancel, while completion asks the AppInstaller for the owner's
 * activity to launch the APK installer.
 */
package pj.ishuaji.view;

import framework.install.AppInstaller;

/**
 * <p>The download listener inside <code>ConfirmDownloadDialog</code>.</p>
 */
final class ConfirmDialogCallback implements DownloadListener {

	final ConfirmDownloadDialog owner;

	ConfirmDialogCallback(
			ConfirmDownloadDialog owner)
    {
		this.owner = owner;
	}

	@Override
	public final void onError() {
		owner.callback.onCancel();
	}

	@Override
	public final void onCancel() {
		owner.callback.onCancel();
	}

	@Override
	public final void onComplete() {
		AppInstaller.getInstance(this.owner.activity).launchApkInstaller("");
	}
}
