package pj.ishuaji.menu;

import framework.install.AppInstaller;
import pj.ishuaji.view.DownloadListener;

/**
 * Opens the installer for the downloaded APK once its download completes.
 */
final class DownloadConfirmListener implements DownloadListener {
	final DownloadConfirmDialog dialog;
	private final String path;

	DownloadConfirmListener(DownloadConfirmDialog dialog, String path) {
		this.dialog = dialog;
		this.path = path;
	}

	@Override
	public final void onComplete() {
		AppInstaller.getInstance(dialog.activity).launchApkInstaller(this.path);
	}

	@Override
	public final void onError() {
	}

	@Override
	public final void onCancel() {
	}
}
