/*
 * Dialog that shows a menu's extra4 and extra2 text with confirm and cancel buttons, and hands the
 * work to DownloadDialog. show() first refuses with a toast when FrameworkConfig reports no
 * network or no SD card. Then, if the menu's item view says it is already downloading, it skips
 * the dialog and calls startDownload directly. Confirm dismisses the dialog and then starts the
 * download; cancel only dismisses.
 */
package pj.ishuaji.menu;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.seltavex.framework.util.FrameworkConfig;
import pj.ishuaji.R;
import pj.ishuaji.view.DownloadDialog;

public final class DownloadCheckDialog extends Dialog implements View.OnClickListener {
	private final MenuBean menu;
	final Activity activity;
	private View confirmButton,cancelButton;
	
	public DownloadCheckDialog(Activity activity, MenuBean menu) {
		super(activity, R.style.alert_dialog_style);
		this.activity = activity;
		this.menu = menu;
		
		setContentView(R.layout.am_dialog_download_check);
		
		TextView textView = (TextView) this.findViewById(R.id.test);
		textView.setText(this.menu.getExtra4());
		
		textView = (TextView) this.findViewById(R.id.MenuView_TITLE_FIELD);
		textView.setText(this.menu.getExtra2());
		
		confirmButton = this.findViewById(R.id.confirm);////确定
		confirmButton.setOnClickListener(this);
		cancelButton = this.findViewById(R.id.dc_close);////取消
		cancelButton.setOnClickListener(this);
	}
	
	/**
	 * The target file is named by URL-encoding extra3, so extra3 "a b" gives
	 * /sdcard/ishuaji/apk/a+b.apk. A DownloadCheckListener for that path is attached to the
	 * DownloadDialog and, when the menu has a view, to that view as well. If the view's
	 * startDownload returns false, the DownloadDialog is never shown.
	 */
	private void startDownload() {
		String filePath = "/sdcard/ishuaji/apk/";
		String fileName = URLEncoder.encode(menu.getExtra3());
		fileName = filePath + fileName+".apk";
		
		DownloadDialog downloadDialog = new DownloadDialog(activity, menu.getExtra5(), menu.getUrl(activity), fileName, menu.getExtra3());
		DownloadCheckListener listener = new DownloadCheckListener(DownloadCheckDialog.this, fileName);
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
	
	@Override
	public void show() {
		if (!FrameworkConfig.getInstance(activity).isNetworkAvailable()) {
			Toast.makeText(activity, "木有网络，怎么下载噢!", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!FrameworkConfig.getInstance(activity).isSdCardAvailable()) {
			Toast.makeText(activity, "木有存储卡，怎么下载噢!", Toast.LENGTH_SHORT).show();
			return;
		}
		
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
