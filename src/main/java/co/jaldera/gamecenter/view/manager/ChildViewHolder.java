package co.jaldera.gamecenter.view.manager;

import android.view.View;

/**
 * The buttons of a child row, found once and kept as the row's tag.
 */
final class ChildViewHolder {
	View detailButton;
	View uninstallButton;
	View deleteButton;
}
