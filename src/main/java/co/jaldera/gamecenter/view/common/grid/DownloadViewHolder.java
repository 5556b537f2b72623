/*
 * Holds a grid cell's child views, found once at inflation and stored as the cell's tag so that
 * rebinding skips the lookups.
 */
package co.jaldera.gamecenter.view.common.grid;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class DownloadViewHolder {
    final DownloadAdapter adapter;

    DownloadViewHolder(DownloadAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
    TextView extraView;
    TextView actionButton;
    ProgressBar progressBar;
    ImageView previewImage;
}
