package co.jaldera.gamecenter.view.manager;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of a group row, found once and kept as the row's tag.
 */
final class GroupViewHolder {
	TextView nameText;
	ImageView imageView;
	TextView downloadButton;
	TextView sizeText;
	TextView percentText;
	ProgressBar progressBar;
	TextView speedText;
}
