/*
 * Renders a loaded AppInfo into the fragment. It stores info, fills the text, rating and icon
 * views, wires the share, collection, description and download controls to the fragment's click
 * handler, and sizes the screenshot grid. It then restores the download button from the download
 * manager's record and from info.status, caches the first screenshot for sharing, and finally
 * switches to the loaded view. The fragment fields it assigns (info, collectionManager and the
 * control views) are what onClick, refresh and onResume later read, so they depend on this having
 * run.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import co.jaldera.framework.utils.DownloadCallback;
import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.framework.utils.imageloader.ImageLoader;
import co.jaldera.framework.view.widget.NoScrollGridView;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.utils.ScreenUtils;
import co.jaldera.gamecenter.utils.collection.CollectionManager;
import co.jaldera.gamecenter.view.common.widget.ButtonState;
import co.jaldera.gamecenter.view.common.widget.DownloadBtn;

import java.io.File;
import java.util.List;

final class ShowContentRunnable implements Runnable {

	final DetailFragment fragment;
	private final AppInfo info;
	
	ShowContentRunnable(DetailFragment fragment, AppInfo info) {
		this.fragment = fragment;
		this.info = info;
	}
	
	@Override
	public void run() {
		// Stored first, because isInstalled and the later status checks read fragment.info.
		fragment.info = info;
		fragment.collectionManager = CollectionManager.getInstance(fragment.getActivity());
		
		ImageView iconView = (ImageView) fragment.loadedGroup .findViewById(ResourceIds.img_preview);
		ImageLoader loader = ImageLoader.getInstance(fragment.getActivity());
		loader.display(this.info.iconPath, iconView);
		((TextView) fragment.loadedGroup.findViewById(ResourceIds.txt_name)).setText(this.info.name);
		((TextView) fragment.loadedGroup.findViewById(ResourceIds.txt_category)).setText(this.info.catalogName);
		((TextView) fragment.loadedGroup.findViewById(ResourceIds.txt_count)).setText(fragment.getString(co.jaldera.gamecenter.StringResources.frag_detail_download_count_format,this.info.weeklyDownloads));

		((RatingBar) fragment.loadedGroup.findViewById(ResourceIds.rb_grade)).setProgress(this.info.rate);//评分
		((TextView) fragment.loadedGroup.findViewById(ResourceIds.txt_grade)).setText(fragment.getString(co.jaldera.gamecenter.StringResources.frag_detail_grade_count_format, String.valueOf(this.info.rateCount)));//评分格式

		((TextView) fragment.loadedGroup.findViewById(ResourceIds.txt_size)).setText(this.info.size);
		((TextView) fragment.loadedGroup.findViewById(ResourceIds.version_txt)).setText(fragment.getString(co.jaldera.gamecenter.StringResources.frag_detail_version_txt, this.info.versionName));
		((TextView) fragment.loadedGroup.findViewById(ResourceIds.classify_txt)).setText(fragment.getString(co.jaldera.gamecenter.StringResources.frag_detail_category, this.info.catalogName));
		
		//分享
		fragment.shareBtn = (ImageView)fragment.loadedGroup.findViewById(ResourceIds.share_btn);
		fragment.shareBtn.setOnClickListener(fragment);
		
		//收藏
		fragment.collectionBtn = (ImageView)fragment.loadedGroup.findViewById(ResourceIds.collection_btn);
		fragment.collectionBtn.setOnClickListener(fragment);
		// Checks the parent id, the same key onClick toggles; when the app is not collected, the
		// layout's default icon stays.
		if(fragment.collectionManager.isCollected(fragment.getParentId())){
			fragment.collectionBtn.setImageResource(R.drawable.gc_collection_pressed);
		}
		
		fragment.descView = fragment.loadedGroup.findViewById(ResourceIds.desc_view);
		fragment.descView.setOnClickListener(fragment);
		fragment.introText = (TextView) fragment.loadedGroup.findViewById(ResourceIds.introduction_txt);
		fragment.introText.setText(info.description);//简介
		// IntroLayoutListener clamps the text and shows or hides descView once layout is known.
		fragment.introText.getViewTreeObserver().addOnGlobalLayoutListener(new IntroLayoutListener(fragment));
		fragment.introButton = (ImageView) fragment.loadedGroup.findViewById(ResourceIds.introduction_btn);
		
		NoScrollGridView preview = (NoScrollGridView) fragment.loadedGroup.findViewById(ResourceIds.detail_gallery_view);

		ImagePreviewAdapter adapter = new ImagePreviewAdapter(fragment.getActivity(), this.info);
		// With no screenshots, the label and scroll container are hidden, but the grid is still
		// configured from the adapter count.
		if(this.info.imageList == null || this.info.imageList.size() == 0){
			fragment.loadedGroup.findViewById(ResourceIds.txt_picture).setVisibility(View.GONE);
			fragment.loadedGroup.findViewById(ResourceIds.horizontalScrollView).setVisibility(View.GONE);
		}
		int count = adapter.getCount();
		int width = 0;
		int height = 0;
		// imageType 2 makes each column the screen width wide, e.g. a 720-wide screen with 3
		// images gives a 2160-wide grid with 720 columns.
		if (this.info.imageType == 2) {
			width = ScreenUtils.getScreenWidth(fragment.getActivity()) * count;
			height = ScreenUtils.getScreenWidth(fragment.getActivity());
		} else if (this.info.imageType == 1) {
			width = (ScreenUtils.getScreenHeight(fragment.getActivity()) / 2) * 320 / 480 * count;
			height = (ScreenUtils.getScreenHeight(fragment.getActivity()) / 2)* 320 / 480 - 5;

		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
		preview.setLayoutParams(params);
		// The value named height serves as the column width.
		preview.setColumnWidth(height);
		preview.setHorizontalSpacing(2); 
		preview.setStretchMode(NoScrollGridView.NO_STRETCH);
		preview.setNumColumns(count);

		preview.setAdapter(adapter);

		fragment.downloadBtn = new DownloadBtn(fragment.getActivity());
		fragment.downloadBtn = (DownloadBtn) fragment.loadedGroup.findViewById(ResourceIds.download_btn);
		fragment.downloadBtn.setOnClickListener(fragment);
		
		// Default state before any download record is consulted.
		fragment.downloadBtn.setImgState(ButtonState.Before);
		fragment.downloadBtn.setProgressState(ButtonState.Before);
		fragment.downloadBtn.setProgress(100);
		
		// Rebuilds the button from the manager's record for this app id, if one exists.
		DownloadInfo downloadInfo = fragment.downloadManager.getInfo(this.info.id);
		if(downloadInfo != null){
			//重现downloadInfo状态
			if (downloadInfo.getState() == DownloadState.Complete) {
				if(fragment.isInstalled()){
					fragment.downloadBtn.setImgState(ButtonState.installed);
					fragment.downloadBtn.setProgressState(ButtonState.installed);
					fragment.downloadBtn.setProgress(100);
				}else{
					fragment.downloadBtn.setImgState(ButtonState.Download);
					fragment.downloadBtn.setProgressState(ButtonState.Download);
					fragment.downloadBtn.setProgress(100);
				}
			} else if (downloadInfo.getState() == DownloadState.Downloading) {
				fragment.downloadBtn.setImgState(ButtonState.Downloading);
				fragment.downloadBtn.setProgressState(ButtonState.Downloading);	
				int progress_int = 0;
				// A zero total leaves progress at 0; otherwise it is the truncated percentage,
				// e.g. 30 of 120 gives 25.
				if(downloadInfo.getTotalSize() != 0){
					progress_int = (int) ((100 * downloadInfo.getCurrentSize()) / downloadInfo.getTotalSize());
				}
				fragment.downloadBtn.setProgress(progress_int);
				fragment.downloadBtn.setProgressText(progress_int);
				
			}else if (downloadInfo.getState() == DownloadState.Pause) {
				fragment.downloadBtn.setImgState(ButtonState.Pause);
				fragment.downloadBtn.setProgressState(ButtonState.Pause);
				int progress_int = 0;
				if(downloadInfo.getTotalSize() != 0){
					progress_int = (int) ((100 * downloadInfo.getCurrentSize()) / downloadInfo.getTotalSize());
				}
				fragment.downloadBtn.setProgress(progress_int);
				fragment.downloadBtn.setProgressText(progress_int);
			}else if (downloadInfo.getState() == DownloadState.Waiting) {
				// Waiting is shown as Ready, with no progress.
				fragment.downloadBtn.setProgressState(ButtonState.Ready);
				fragment.downloadBtn.setImgState(ButtonState.Ready);
				fragment.downloadBtn.setProgress(0);
			}else if (downloadInfo.getState() == DownloadState.Unknown) {
				// An unknown state is shown as Fail.
				fragment.downloadBtn.setProgressState(ButtonState.Fail);
				fragment.downloadBtn.setImgState(ButtonState.Fail);
				fragment.downloadBtn.setProgress(0);				
			}else if (downloadInfo.getState() == DownloadState.Installing) {
				fragment.downloadBtn.setProgressState(ButtonState.Installing);
				fragment.downloadBtn.setImgState(ButtonState.Installing);
				fragment.downloadBtn.setProgress(0);				
			}
		}

		// A Complete status in info then overrides whatever the record set, choosing installed or
		// Download by whether the package is present.
		if(fragment.info != null)
		{
			if (fragment.info.status == DownloadState.Complete) {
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
		}
		
		
		//缓存首张截图，供分享时使用
		List<String> imageList = info.imageList;
		// The first screenshot is cached as a file named by app id under a fixed folder. An
		// existing file is reused at once; otherwise it is downloaded, and ImageDownloadCallback
		// sets imagePath only on success.
		if(info.imageList != null && !imageList.isEmpty()){
			String imageUrl = imageList.get(0);

			String folderPath = "/sdcard/ldgamecenter/";
			String path = folderPath + fragment.info.id + ".jpg";
			File pathFile = new File(path);
			if(pathFile.exists()){
				fragment.imagePath = path;
			}else{
				DownloadCallback callback = new ImageDownloadCallback(fragment, path);
				HttpUtils.downloadFile(fragment.getActivity(), (String) fragment.info.imageList.get(0), pathFile, callback);
			}
		}
		// Visibility switches last, after every field is filled.
		fragment.noNetView.setVisibility(View.GONE);
		fragment.loadedGroup.setVisibility(View.VISIBLE);
		fragment.loadingView.setVisibility(View.GONE);
	}
}
