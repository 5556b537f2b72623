package co.jaldera.gamecenter.view.pkgmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a group row, found once and kept as the row's tag.
 */
final class PkgViewHolder
{
	View deleteButton;
	ImageView preview;
	TextView extraText;
	TextView nameText;
}
