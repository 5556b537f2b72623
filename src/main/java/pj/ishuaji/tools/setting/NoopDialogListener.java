/*
 * Dialog listener given to the update download dialog. Both its confirm and cancel callbacks do
 * nothing.
 */
package pj.ishuaji.tools.setting;

import framework.view.dialog.DialogListener;

final class NoopDialogListener implements DialogListener {
	final ActSetting setting;

	NoopDialogListener(final ActSetting setting) {
		this.setting = setting;
	}

	@Override
	public final void onConfirm() {
	}

	@Override
	public final void onCancel() {
	}
}
