/*
 * Fuller download prompt that shows extra4 and extra2 like DownloadCheckDialog, plus extra5 in the
 * size field, extra6 in the description field and the menu's icon from the application's
 * ImageCache. Unlike DownloadCheckDialog, show() makes no network or SD card check before choosing
 * between showing itself and calling startDownload. Confirm dismisses the dialog and then starts
 * the download through DownloadDialog with a DownloadConfirmListener; cancel only dismisses.
 */
package pj.ishuaji.menu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.URLEncoder;

import cn.seltavex.framework.util.ImageCache;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.view.DownloadDialog;

final class DownloadConfirmDialog extends Dialog implements View.OnClickListener {
	private View confirmButton, cancelButton;
	private final MenuBean menu;
	final Activity activity;
	
	public DownloadConfirmDialog(Activity activity, MenuBean menu) {
		super(activity, R.style.alert_dialog_style);
		this.activity = activity;
		this.menu = menu;
		
		setContentView(R.layout.am_dialog_download_confirm);
		
		TextView textView = (TextView) this.findViewById(R.id.test);
		textView.setText(this.menu.getExtra4());
		
		
		textView = (TextView) this.findViewById(R.id.MenuView_TITLE_FIELD);
		textView.setText(this.menu.getExtra2());
		
		
		textView = (TextView) this.findViewById(R.id.dc_size);
		textView.setText(this.menu.getExtra5());
		
		
		textView = (TextView) this.findViewById(R.id.dc_desc);
		textView.setText(this.menu.getExtra6());
		
		// The activity's Application must be a SoftApplication, or this cast throws.
		ImageCache iconManager = ((SoftApplication) this.activity.getApplication()).getImageCache();
		ImageView icon = (ImageView) this.findViewById(R.id.MenuView_ICON_FIELD);
		// An icon not yet in the cache gets its key as the view's tag and is handed to load
		// together with the view. A cached one is fetched with getBitmap and set on the view at
		// once.
		if (!iconManager.isCached(this.menu.icon)) {
			icon.setTag(this.menu.icon);
			iconManager.load(this.menu.icon, icon, false);
		} else {
			Bitmap bmp = iconManager.getBitmap(this.menu.icon, false, -1);
			icon.setImageBitmap(bmp);
		}
		
		confirmButton = this.findViewById(R.id.confirm);
		confirmButton.setOnClickListener(this);
		cancelButton = this.findViewById(R.id.dc_close);
		cancelButton.setOnClickListener(this);
	}
	
	/**
	 * Uses the same path rule as DownloadCheckDialog, with URL-encoded extra3 plus ".apk" under
	 * /sdcard/ishuaji/apk/. The listener also goes to the item view when there is one. A false
	 * return from the view's startDownload stops the DownloadDialog from showing.
	 */
	private void startDownload() {
		String filePath = "/sdcard/ishuaji/apk/";
		String fileName = URLEncoder.encode(menu.getExtra3());
		fileName = filePath + fileName+".apk";
		
		DownloadDialog downloadDialog = new DownloadDialog(activity, menu.getExtra5(), menu.getUrl(activity), fileName, menu.getExtra3());
		DownloadConfirmListener listener = new DownloadConfirmListener(DownloadConfirmDialog.this, fileName);
		downloadDialog.setListener(listener);
		if (menu.getView() != null) {
			menu.getView().setOnEventListener(listener);
			if (!menu.getView().startDownload()) {
				return;
			}
		}
		downloadDialog.show();
	}
	
	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			this.dismiss();
			startDownload();
		} else if (v == cancelButton) {
			this.dismiss();
		}
	}
	
	
	/**
	 * 菜单项正在下载时直接继续下载，否则显示对话框
	 */
	@Override
	public void show() {		
		if (menu.getView() != null) {
			if (menu.getView().isDownloading()) {
				startDownload();
			} else {
				super.show();
			}
		} else {
			super.show();
		}
	}
}
