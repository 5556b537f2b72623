/*
 * Caches one list row's child views, which NetAppAdapter.getView looks up once and stores as the
 * row's tag, so rebinding a recycled row skips findViewById; it also keeps the owning adapter.
 */
package co.jaldera.gamecenter.view.common.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 缓存
 */
final class ViewHolder {

	ImageView preview;
	TextView nameText;
	TextView extraText;
	TextView commentView;
	RatingBar ratingBar;

	// downloadGroup
	TextView downloadButton;
	ProgressBar downloadProgress;
	TextView speedText;
	TextView percentText;
	TextView completeText;
	View gradeGroup;
	View stateGroup;

	final NetAppAdapter adapter;

	ViewHolder(NetAppAdapter adapter) {
		this.adapter = adapter;
	}
}
