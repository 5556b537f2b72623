/*
 * Builds and posts the custom-layout notification for one download, showing its current state. It
 * runs on a worker thread started by DownloadObserver and attaches the DownloadInfo to a
 * DownloadNotification. It then fills a RemoteViews with the name, status text, time, percent and
 * progress bar, and shows exactly one action button chosen by state. Posting under the download id
 * makes each update replace that item's previous notification. Tapping the body opens the main
 * screen; the button sends a broadcast carrying the download id and path.
 */
package co.jaldera.gamecenter;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.gamecenter.view.main.ActMain;
import co.jaldera.gamecenter.view.notify.DownloadNotification;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

final class NotificationUpdateTask implements Runnable {
	final DownloadObserver					observer;
	private final DownloadInfo				 					task;
	
	NotificationUpdateTask(DownloadObserver observer, DownloadInfo task) {
		this.observer = observer;
		this.task = task;
	}

	@Override
	public final void run() {
		DownloadNotification notify = new DownloadNotification(GameCenterApp.instance);
		DownloadInfo info = notify.download = task;
		notify.notification.icon = R.drawable.gc_ic_launcher;
		notify.notification.tickerText = info.getName();
		// A fixed timestamp is set; the clock the user sees comes from the txt_time text below.
		notify.notification.when = 1000L;
		notify.notification.flags = notify.notification.flags;
		
		// 点击通知打开主界面
		Intent intent = new Intent("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.LAUNCHER");
		intent.setClass(notify.context, ActMain.class);
		intent.setFlags(270532608); // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
		// Request code 0 with no flags, so every item shares the same PendingIntent for opening
		// the main screen.
		PendingIntent contentIntent = PendingIntent.getActivity(notify.context, 0, intent, 0);
		notify.notification.contentIntent = contentIntent;
		
		RemoteViews views = new RemoteViews(notify.context.getPackageName(), R.layout.gc_notification);
		views.setTextViewText(R.id.txt_name, notify.download.getName());
		views.setViewVisibility(R.id.logo, View.VISIBLE);
		String status = "";
		// The state picks the status text, logo and progress-bar visibility; states not listed
		// leave the status text empty.
		switch (notify.download.getState()) {
		case Waiting:
			views.setViewVisibility(R.id.progressBar, View.GONE);
			views.setImageViewResource(R.id.logo, R.drawable.gc_icon_notify_download);
			status = "\u542f\u52a8\u4e0b\u8f7d\u4e2d...";
			break;
		case Downloading:
			views.setViewVisibility(R.id.progressBar, View.VISIBLE);
			views.setImageViewResource(R.id.logo, R.drawable.gc_icon_notify_download);
			if (notify.download.getSizeText() != null && notify.download.getSpeedText() != null) {
				status = notify.download.getSizeText() + "(" + notify.download.getSpeedText() + ")";
			}
			break;
		case Pause:
			views.setViewVisibility(R.id.progressBar, View.VISIBLE);
			views.setImageViewResource(R.id.logo, R.drawable.gc_icon_notify_pause);
			status = "\u5df2\u6682\u505c";
			break;
		case Complete:
			views.setImageViewResource(R.id.logo, R.drawable.gc_icon_notify_install);
			status = "\u4e0b\u8f7d\u5b8c\u6210";
			break;
		case Installing:
			views.setImageViewResource(R.id.logo, R.drawable.gc_icon_notify_install);
			status = "\u5b89\u88c5\u4e2d";
			break;
		default:
			status = "";
			break;
		}
		views.setTextViewText(R.id.txt_statu, status);
		views.setTextViewText(R.id.txt_time, new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis())));
		
		// Floats keep the percentage fractional; for example 512 of 2048 gives "25.00%", and a
		// zero total shows "0%".
		float current = notify.download.getCurrentSize();
		float total = notify.download.getTotalSize();
		views.setTextViewText(R.id.txt_progress,
				total != 0.0F ? new DecimalFormat("0.00").format(current * 100.0F / total) + "%" : "0%");
		// The progress bar takes int max and progress, so both sizes are cast to int here.
		views.setProgressBar(R.id.progressBar, (int) notify.download.getTotalSize(), (int) notify.download.getCurrentSize(), false);
		
		NotificationManager manager = notify.notificationManager;
		int visibleButton;
		switch (notify.download.getState()) {
		case Waiting:
			visibleButton = R.id.btn_wait;
			break;
		case Downloading:
			visibleButton = R.id.btn_pause;
			break;
		case Pause:
			visibleButton = R.id.btn_continue;
			break;
		// On completion the status bar is collapsed through reflection, using collapse up to API
		// 16 and collapsePanels after that; any failure only prints a stack trace.
		case Complete: {
			// 下载完成时收起状态栏
			Context context = notify.context;
			try {
				Object statusBar = context.getSystemService("statusbar");
				(Build.VERSION.SDK_INT <= 16 ? statusBar.getClass().getMethod("collapse")
						: statusBar.getClass().getMethod("collapsePanels")).invoke(statusBar);
			} catch (Exception e) {
				e.printStackTrace();
			}
			visibleButton = R.id.btn_install;
			break;
		}
		case Installing:
			visibleButton = R.id.btn_install;
			break;
		default:
			visibleButton = R.id.btn_download;
			break;
		}
		// All five buttons are hidden before the chosen one is shown, so no button from an earlier
		// state stays visible.
		views.setViewVisibility(R.id.btn_download, View.GONE);
		views.setViewVisibility(R.id.btn_install, View.GONE);
		views.setViewVisibility(R.id.btn_continue, View.GONE);
		views.setViewVisibility(R.id.btn_pause, View.GONE);
		views.setViewVisibility(R.id.btn_wait, View.GONE);
		views.setViewVisibility(visibleButton, View.VISIBLE);
		
		Intent buttonIntent = new Intent();
		buttonIntent.setAction("co.jaldera.gamecenter.action.notify");
		buttonIntent.putExtra("_id", notify.download.getId());
		buttonIntent.putExtra("_path", notify.download.getPath());
		// The download id is used as the request code, so each item gets its own broadcast
		// PendingIntent and its own id and path extras.
		views.setOnClickPendingIntent(visibleButton, PendingIntent.getBroadcast(notify.context, (int) notify.download.getId(), buttonIntent, 0));
		notify.notification.contentView = views;
		manager.notify((int) notify.download.getId(), notify.notification);
	}
}
