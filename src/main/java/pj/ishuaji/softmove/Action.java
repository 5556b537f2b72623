/*
 * Single callback that MoveConfirmDialog invokes when its move button is pressed.
 */
package pj.ishuaji.softmove;

interface Action {
	void onConfirm();
}
