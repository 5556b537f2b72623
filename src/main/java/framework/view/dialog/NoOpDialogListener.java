/*
 * DialogListener whose two callbacks do nothing; it backs DialogListener.NO_OP.
 */
package framework.view.dialog;

final class NoOpDialogListener implements DialogListener {

	@Override
	public final void onCancel() {
		// nothing
	}

	@Override
	public final void onConfirm() {
		// nothing
	}
}
