/*
 * Binds a newly loaded AppItem to the home page's featured-app card and sets the download button
 * from what is on the device. It stores the item on the fragment and fills icon, name, rating,
 * catalog with size, and description. It then looks up and wires the download button and progress
 * widgets and picks the button's label and colour. A first pass looks only at the APK file and
 * installation. A second pass runs when the download manager has a record for the app and
 * overrides the first by download state.
 */
package co.jaldera.gamecenter.view.download;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.framework.utils.imageloader.ImageLoader;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.ResourceIds;

import java.io.File;

final class SetAppItemTask implements Runnable {

	final HomeFragment owner;
	private final AppItem appItem;

	SetAppItemTask(HomeFragment paramHomeFragment, AppItem paramAppItem) {
		this.owner = paramHomeFragment;
		this.appItem = paramAppItem;
	}

	@Override
	public final void run() {
		// Stored first, because isApkInstalled below reads owner.appItem.
		this.owner.appItem = this.appItem;
		ImageView localImageView = (ImageView) this.owner.dayItem
				.findViewById(ResourceIds.app_icon);
		// The icon is loaded by URL through the shared ImageLoader.
		ImageLoader.getInstance(owner.getActivity()).display(appItem.iconUrl, localImageView);
		TextView localTextView = (TextView) this.owner.dayItem
				.findViewById(ResourceIds.app_name);
		localTextView.setText(this.appItem.appName);
		RatingBar localRatingBar = (RatingBar) this.owner.dayItem
				.findViewById(ResourceIds.app_rate);
		// The rating arrives as an int, so the bar shows a whole number.
		localRatingBar.setRating(this.appItem.rating);
		TextView localTextView2 = (TextView) this.owner.dayItem
				.findViewById(ResourceIds.size_desc);
		// For example, catalog Puzzle and size 12MB give "Puzzle|12MB".
		localTextView2.setText(new StringBuilder(
				String.valueOf(this.appItem.catalogName)).append("|")
				.append(this.appItem.appSize).toString());
		TextView localTextView3 = (TextView) this.owner.dayItem
				.findViewById(ResourceIds.app_desc);
		localTextView3.setText(this.appItem.description);
		// This second setText replaces the first, so the description shows with the review prefix.
		localTextView3.setText("点评："+this.appItem.description);
		// The button lives in homeItem, not dayItem. From here on, its clicks reach
		// HomeFragment.onClick.
		this.owner.downloadButton = ((Button) this.owner.homeItem
				.findViewById(ResourceIds.download_btn));
		this.owner.downloadButton
				.setOnClickListener(this.owner);
		// The description row is the default; the download-state pass may switch to the progress
		// row.
		this.owner.showDescView();
		// An existing APK file is checked before installation, so a kept APK shows install even
		// when the app is also installed. The white download button appears only when neither
		// holds.
		if (new File(this.owner.appItem.packageKey)
				.exists()) {
			this.owner.downloadButton
					.setBackgroundResource(R.drawable.gc_selector_btn_green);
			this.owner.downloadButton.setText("安装");
		} else if (this.owner.isApkInstalled()) {
			this.owner.downloadButton
					.setBackgroundResource(R.drawable.gc_selector_btn_green);
			this.owner.downloadButton.setText("打开");
		} else {
			this.owner.downloadButton.setText("下载");
			this.owner.downloadButton
					.setBackgroundResource(R.drawable.gc_selector_btn_white);
		}
		// Stored on the fragment, where they stay null until this task runs.
		this.owner.progressBar = ((ProgressBar) this.owner.homeItem
				.findViewById(ResourceIds.progressbar_download));
		this.owner.sizeDownloadText = ((TextView) this.owner.homeItem
				.findViewById(ResourceIds.size_download));
		this.owner.speedText = ((TextView) this.owner.homeItem
				.findViewById(ResourceIds.speed_download));
		// Shows the item's current status text, which is the placeholder until an update has run.
		this.owner.speedText.setText(this.appItem.statusText);
		// Second pass; states that are not listed keep the first pass's label and colour.
		DownloadInfo localDownloadInfo = this.owner.downloadManager
				.getDownloadInfo(this.appItem.appId);
		if (localDownloadInfo != null) {
			// Complete re-checks installation, so the button reads open or install and is always
			// green.
			if (localDownloadInfo.getState() == DownloadState.Complete) {
				this.owner.showDescView();
				this.owner.downloadButton
						.setBackgroundResource(R.drawable.gc_selector_btn_green);
				if (this.owner.isApkInstalled()) {
					this.owner.downloadButton.setText("打开");
				} else
					this.owner.downloadButton.setText("安装");
			} else if (localDownloadInfo.getState() == DownloadState.Pause) {
				this.owner.showProgressView();
				this.owner.downloadButton.setText("继续");
				int i = 0;
				this.owner.speedText.setText("已暂停");
				// A zero total means the size is not yet known, and the bar stays at 0. For
				// example, 3 MB of 10 MB gives 30, shown as 30%.
				if (localDownloadInfo.getTotalSize() != 0L)
					i = HomeFragment.percent(localDownloadInfo.getCurrentSize(), localDownloadInfo.getTotalSize());
				this.owner.progressBar.setProgress(i);
				this.owner.sizeDownloadText.setText(i + "%");
			} else if (localDownloadInfo.getState() == DownloadState.Downloading) {
				// Same percent as Pause, but speedText keeps the status text set above.
				this.owner.showProgressView();
				this.owner.downloadButton.setText("暂停");
				int j = 0;
				if (localDownloadInfo.getTotalSize() != 0L)
					j = HomeFragment.percent(localDownloadInfo.getCurrentSize(), localDownloadInfo.getTotalSize());
				this.owner.progressBar.setProgress(j);
				this.owner.sizeDownloadText.setText(j + "%");
			} else if (localDownloadInfo.getState() == DownloadState.Waiting) {
				// Waiting and Unknown reset the label to download but keep the colour from the
				// first pass.
				this.owner.showDescView();
				this.owner.downloadButton.setText("下载");
			} else if (localDownloadInfo.getState() == DownloadState.Unknown) {
				this.owner.showDescView();
				this.owner.downloadButton.setText("下载");
			} else if (localDownloadInfo.getState() == DownloadState.Installing) {
				// Installing shows a label that the click handler ignores.
				this.owner.showDescView();
				this.owner.downloadButton.setText("安装中");
				this.owner.downloadButton
						.setBackgroundResource(R.drawable.gc_selector_btn_green);
			}
		}

	}

}
