/*
 * Dialog listener that reloads the local game list when the task dialog is confirmed, and does
 * nothing on cancel.
 */
package pj.ishuaji.game.local;

import framework.view.dialog.DialogListener;

final class ReloadCallback implements DialogListener {
	final FragGameLocal fragment;

	ReloadCallback(FragGameLocal fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onConfirm() {
		fragment.controller.loadGames();
	}

	@Override
	public final void onCancel() {
	}
}
