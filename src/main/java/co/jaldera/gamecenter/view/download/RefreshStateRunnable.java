/*
 * Redraws one HomeFragment download row from its appItem, choosing the progress or description
 * view, the button label and background, and the speed line by the item's DownloadState. It reads
 * and writes the holder's widgets directly, so it must run on the thread that owns those views. A
 * state that matches no branch leaves the row's widgets as they are, but the speed line at the end
 * is still updated.
 */
package co.jaldera.gamecenter.view.download;

import android.text.TextUtils;

import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.gamecenter.R;

final class RefreshStateRunnable implements Runnable {

	RefreshStateRunnable(HomeFragment holder) {
		this.holder = holder;
	}
	
	final HomeFragment holder;
	
	public final void run() {
		if(holder.appItem.status == DownloadState.Waiting) {
			holder.showProgressView();
			holder.downloadButton.setText("操作中");
			// The percent is forced to 0 when totalBytes is 0, so getPercent never receives a zero
			// total.
			int p = holder.appItem.totalBytes != 0 ? HomeFragment.getPercent(holder.appItem.currentBytes, holder.appItem.totalBytes) : 0;
			holder.progressBar.setProgress(p);
			holder.sizeDownloadText.setText(p + "%");
		} else if(holder.appItem.status == DownloadState.Downloading){
			holder.showProgressView();
			holder.downloadButton.setText("暂停");
			int p = holder.appItem.totalBytes != 0 ? HomeFragment.getPercent(holder.appItem.currentBytes, holder.appItem.totalBytes) : 0;
			holder.progressBar.setProgress(p);
			holder.sizeDownloadText.setText(p + "%");
		} else if(holder.appItem.status == DownloadState.Pause){
			holder.showProgressView();
			holder.downloadButton.setText("继续");
			// Paused rows get a fixed paused label here; the speed update at the end skips Pause
			// so this label is not overwritten.
			holder.speedText.setText("已暂停");
			int p = holder.appItem.totalBytes != 0 ? HomeFragment.getPercent(holder.appItem.currentBytes, holder.appItem.totalBytes) : 0;
			holder.progressBar.setProgress(p);
			holder.sizeDownloadText.setText(p + "%");
		} else if(holder.appItem.status == DownloadState.Unknown){
			// Unknown falls back to the description view with the download label on a white
			// button.
			holder.showDescView();
			holder.downloadButton.setText("下载");
			holder.downloadButton.setBackgroundResource(R.drawable.gc_selector_btn_white);
		} else if(holder.appItem.status == DownloadState.Complete){
			holder.showDescView();
			holder.downloadButton.setBackgroundResource(R.drawable.gc_selector_btn_green);
			// A completed download offers open when the APK is already installed and install
			// otherwise, both on a green button.
			if(holder.isApkInstalled()) {
				holder.downloadButton.setText("打开");
			} else {
				holder.downloadButton.setText("安装");
			}
		} else if(holder.appItem.status == DownloadState.Installing){
			holder.showDescView();
			holder.downloadButton.setText("安装中");
			holder.downloadButton.setBackgroundResource(R.drawable.gc_selector_btn_green);
		}
		
		// Both progressText and remainingText must be non-empty, otherwise the calculating
		// placeholder is shown; for example "1.2MB/s" and "30s" give "1.2MB/s(剩余30s)".
		String speed = TextUtils.isEmpty(holder.appItem.progressText) || TextUtils.isEmpty(holder.appItem.remainingText) ? "计算中" :
			String.format("%s(剩余%s)", holder.appItem.progressText, holder.appItem.remainingText);
		if(holder.appItem.status != DownloadState.Pause) {
			holder.speedText.setText(speed);
		}
	}
	
}
