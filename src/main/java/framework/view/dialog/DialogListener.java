/*
 * Callback pair for a dialog's confirm and cancel buttons, with a do-nothing default.
 */
package framework.view.dialog;

public interface DialogListener {

	public void onConfirm();
	public void onCancel();

	public static final DialogListener NO_OP = new NoOpDialogListener();
}
