/*
 * App widget provider that drives battery-temperature widgets with a self-rescheduling
 * BatteryRefreshTask. onUpdate starts TempService and stores the context, the manager and the ids
 * of all placed widgets on this object for the task to read. It then restarts the loop at a 5000
 * ms interval. onDeleted stops the loop, and onReceive opens the report screen for the widget
 * click action.
 */
package pj.ishuaji.temp;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.RemoteViews;

import pj.ishuaji.SoftApplication;
import app.temp.report.ActTempReportDetail;

public class BatteryWidget extends AppWidgetProvider {

	SoftApplication app;

	int updateInterval;

	AppWidgetManager appWidgetManager;

	RemoteViews remoteViews;

	Context context;

	int[] widgetIds;

	/**
	 * Static, so every provider object shares one queue and removeCallbacksAndMessages(null)
	 * cancels tasks posted through any earlier instance.
	 */
	static Handler handler = new Handler();

	int temperature;

	Runnable updateTask = new BatteryRefreshTask(this);

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		// Any single deletion stops the shared loop for all remaining battery widgets until the
		// next onUpdate.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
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
		app = (SoftApplication) context.getApplicationContext();

		Intent tempIntent = new Intent(context, TempService.class);
		// Calling startService on a service that is already running only delivers another
		// onStartCommand; onCreate and its receiver registration are not repeated.
		context.startService(tempIntent);

		updateInterval = 5000;
		this.context = context;
		this.appWidgetManager = appWidgetManager;
		// One loop redraws every placed widget; a later update replaces the loop that runs.
		this.widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, BatteryWidget.class));
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(updateTask, 0);

	}

}
