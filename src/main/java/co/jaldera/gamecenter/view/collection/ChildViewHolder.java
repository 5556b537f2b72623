package co.jaldera.gamecenter.view.collection;

import android.view.View;

/**
 * The buttons of a child row, found once and kept as the row's tag.
 */
final class ChildViewHolder {
	View detailButton;
	View uninstallButton;
}
