/*
 * View references for one group row, filled once by CollectionAdapter.getGroupView and kept in the
 * row's tag so recycled rows skip the lookups.
 */
package co.jaldera.gamecenter.view.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

final class GroupViewHolder {
	final CollectionAdapter adapter;
	GroupViewHolder(CollectionAdapter adapter){
		this.adapter = adapter;
	}
	ImageView image;
	TextView name, extra, comment, downloadButton, speedText, percentText, completeText;
	ProgressBar progressBar;
	RatingBar ratingBar;
	View stateGroup, gradeGroup;
}
