/*
 * App widget provider for CPU-temperature widgets that runs a CpuRefreshTask loop on a shared
 * static handler. onUpdate starts TempService and records the context, the manager and the ids of
 * all placed CPU widgets for the task. It then restarts the loop with a 500 ms interval, and
 * onDisabled clears the handler's queue. onReceive opens the temperature report screen when the
 * widget click action arrives.
 */
package pj.ishuaji.temp;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.RemoteViews;

import app.temp.report.ActTempReportDetail;

public class CpuWidget extends AppWidgetProvider {

	int updateInterval;

	RemoteViews remoteViews;
 
	Context context;

	int[] widgetIds;

	// the hand to update gui
	static Handler handler = new Handler();

	int temperature;

	/**
	 * Bound to this instance, so it reads the fields that this object's onUpdate set.
	 */
	Runnable updateTask = new CpuRefreshTask(this);

	AppWidgetManager appWidgetManager;

	@Override
	public void onDisabled(Context context) {
		// stop refresh task
		handler.removeCallbacksAndMessages(null);
		super.onDisabled(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		String ac = intent.getAction();
		if (ac.equals("jaldera.temperature.action.widget.click")) {
			Intent i = new Intent();
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 如果 Intent 以外的对象调用
														// startActivity（） ，那么需要报
														// Intent.FLAG_ACTIVITY
														// _NEW_TASK
			i.setClass(context, ActTempReportDetail.class);
			context.startActivity(i);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds)
	{

		Intent tempIntent = new Intent(context, TempService.class);
		context.startService(tempIntent);

		// The interval is 500 ms here against 5000 ms in BatteryWidget, so CPU widgets refresh ten
		// times as often.
		updateInterval = 500;
		this.context = context;
		// One loop redraws every placed widget; a later update replaces the loop that runs.
		widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CpuWidget.class));
		this.appWidgetManager = appWidgetManager;
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(updateTask, 0);
	}

}
