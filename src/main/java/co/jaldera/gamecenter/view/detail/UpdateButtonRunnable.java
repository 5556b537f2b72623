/*
 * Repaints the download button from fragment.info.status, posted by refresh. It reads
 * fragment.info and downloadBtn without null checks, so ShowContentRunnable must have run first.
 * Statuses outside the listed ones leave the button unchanged.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.gamecenter.view.common.widget.ButtonState;

final class UpdateButtonRunnable implements Runnable {

	final DetailFragment fragment;
	
	UpdateButtonRunnable(DetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		// Waiting is shown as Ready, with no progress.
		if (fragment.info.status == DownloadState.Waiting) {
			fragment.downloadBtn.setProgressState(ButtonState.Ready);
			fragment.downloadBtn.setImgState(ButtonState.Ready);
			fragment.downloadBtn.setProgress(0);
		} else if (fragment.info.status == DownloadState.Downloading) {
			// Downloading with a known total shows the percentage, e.g. 512 of 2048 gives 25; with
			// a zero total it is shown as Ready, which also keeps computeProgress from dividing by
			// zero.
			if(fragment.info.total != 0){
				fragment.downloadBtn.setProgressState(ButtonState.Downloading);
				fragment.downloadBtn.setImgState(ButtonState.Downloading);
				int progress = DetailFragment.computeProgress(fragment.info.downloaded, fragment.info.total);
				fragment.downloadBtn.setProgress(progress);
				fragment.downloadBtn.setProgressText(progress);
			}else{
				fragment.downloadBtn.setProgressState(ButtonState.Ready);
				fragment.downloadBtn.setImgState(ButtonState.Ready);
				fragment.downloadBtn.setProgress(0);
			}
		} else if (fragment.info.status == DownloadState.Pause) {
			fragment.downloadBtn.setProgressState(ButtonState.Pause);
			fragment.downloadBtn.setImgState(ButtonState.Pause);
			int progress = 0;
			// Paused with a zero total shows 0 instead of dividing.
			if(fragment.info.total != 0){
				progress = DetailFragment.computeProgress(fragment.info.downloaded, fragment.info.total);
			}
			fragment.downloadBtn.setProgress(progress);
			fragment.downloadBtn.setProgressText(progress);
		}
		else if(fragment.info.status == DownloadState.Complete){
			// Complete shows installed or Download, depending on whether the package is present,
			// both at progress 100.
			if(fragment.isInstalled()){
				fragment.downloadBtn.setImgState(ButtonState.installed);
				fragment.downloadBtn.setProgressState(ButtonState.installed);
				fragment.downloadBtn.setProgress(100);
			}else{
				fragment.downloadBtn.setImgState(ButtonState.Download);
				fragment.downloadBtn.setProgressState(ButtonState.Download);
				fragment.downloadBtn.setProgress(100);
			}
		}
		else if(fragment.info.status == DownloadState.Unknown){
			// Unknown is shown as Fail.
			fragment.downloadBtn.setProgressState(ButtonState.Fail);
			fragment.downloadBtn.setImgState(ButtonState.Fail);
			fragment.downloadBtn.setProgress(0);
		}
		else if(fragment.info.status == DownloadState.Installing){
			fragment.downloadBtn.setProgressState(ButtonState.Installing);
			fragment.downloadBtn.setImgState(ButtonState.Installing);
			fragment.downloadBtn.setProgress(0);
		}
		
	}

}
