/*
 * Action that, on confirmation, passes the list it was built with to
 * MoveNavigator.openMoveToSdcard, so a confirm dialog can open that screen.
 */
package pj.ishuaji.softmove;

import java.util.List;

final class MoveToSdcardAction implements Action {
	final MoveNavigator navigator;
	private final List apps;

	MoveToSdcardAction(MoveNavigator navigator, List apps) {
		this.navigator = navigator;
		this.apps = apps;
	}

	@Override
	public final void onConfirm() {
		this.navigator.openMoveToSdcard(this.apps);
	}
}
