/*
 * Reads a temperature through the application object, redraws every placed battery widget from a
 * fresh RemoteViews, and reschedules itself on the widget's shared handler. A reading of -1 or 0
 * hides the temperature text, dial image and pin and shows the error text. Any other reading shows
 * the value with a ℃ suffix and rotates the dial bitmap by an angle derived from it. Both paths
 * attach a click broadcast and then re-post updateTask after updateInterval, so the loop keeps
 * going until the handler's queue is cleared.
 */
package pj.ishuaji.temp;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import pj.ishuaji.R;

/**
 * Keeps no state of its own: it reads and writes fields on the BatteryWidget it was built with,
 * which onUpdate fills before posting the first run.
 */
final class BatteryRefreshTask implements Runnable {
	final BatteryWidget widget;

	BatteryRefreshTask(BatteryWidget outer) {
		widget = outer;
	}

	public final void run() {
		widget.temperature = widget.app.getPriority();

		// Both -1 and 0 count as no reading.
		if (widget.temperature == -1 || widget.temperature == 0) {
			// A new RemoteViews on each run keeps the recorded action list from growing from one
			// run to the next.
			widget.remoteViews = new RemoteViews(widget.context.getPackageName(),
					R.layout.view_widget_battery);

			widget.remoteViews.setViewVisibility(R.id.batterywidget_temp_text, View.GONE);
			widget.remoteViews.setViewVisibility(R.id.batterywidget_temp_img, View.GONE);
			widget.remoteViews.setViewVisibility(R.id.batterywidget_temp_pin, View.GONE);
			widget.remoteViews.setViewVisibility(R.id.batterywidget_error_text, View.VISIBLE);

			widget.appWidgetManager.updateAppWidget(widget.widgetIds, widget.remoteViews);

			// 创建一个将要响应广播内容的Intent
			Intent intent = new Intent("jaldera.temperature.action.widget.click");
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

			// 创建一个在特定 intent 调用时发出的 PendingIntent
			PendingIntent pendIntent = PendingIntent.getBroadcast(widget.context, 0,
					intent, 0);

			widget.remoteViews.setOnClickPendingIntent(
					R.id.batterywidget_ll, pendIntent);
			// Each updateAppWidget sends every action recorded so far, so this last push is the
			// one that carries both the error views and the click handler.
			widget.appWidgetManager.updateAppWidget(widget.widgetIds, widget.remoteViews);

		} else {

			widget.remoteViews = new RemoteViews(widget.context.getPackageName(),
					R.layout.view_widget_battery);

			widget.remoteViews.setViewVisibility(R.id.batterywidget_error_text,
					View.GONE);
			widget.remoteViews.setTextViewText(R.id.batterywidget_temp_text,
					String.valueOf(widget.temperature) + "℃");

			widget.remoteViews.setViewVisibility(R.id.batterywidget_temp_text,
					View.VISIBLE);
			widget.appWidgetManager.updateAppWidget(widget.widgetIds, widget.remoteViews);

			widget.remoteViews.setViewVisibility(R.id.batterywidget_temp_img,
					View.VISIBLE);
			widget.remoteViews.setViewVisibility(R.id.batterywidget_temp_pin,
					View.VISIBLE);
			widget.remoteViews.setViewVisibility(R.id.batterywidget_error_text,
					View.GONE);
			float degree;
			// Maps the reading to a dial angle of 1.4 degrees per degree Celsius, with 50 at no
			// rotation: 35 gives (35 - 50) * 1.4 = -21, and 80 gives 42.
			if (widget.temperature == 50) {
				degree = 0f;
			} else {
				degree = (float) (widget.temperature - 50) * 1.4f;
			}

			TempReader temp;
			temp = new TempReader(widget.context);
			Bitmap rotateBitmap = temp.rotateBitmap(degree);
			widget.remoteViews.setImageViewBitmap(R.id.batterywidget_temp_img,
					rotateBitmap);
			widget.appWidgetManager.updateAppWidget(widget.widgetIds, widget.remoteViews);

			// 创建一个将要响应广播内容的Intent
			Intent intent = new Intent("jaldera.temperature.action.widget.click");
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

			// 创建一个在特定 intent 调用时发出的 PendingIntent
			PendingIntent pendIntent = PendingIntent.getBroadcast(widget.context, 0,
					intent, 0);

			widget.remoteViews.setOnClickPendingIntent(
					R.id.batterywidget_ll, pendIntent);
			widget.appWidgetManager.updateAppWidget(widget.widgetIds, widget.remoteViews);			
		}
		// The task re-posts itself on both paths, the error path included; BatteryWidget.onDeleted
		// and a later onUpdate clear it from the queue.
		widget.handler.postDelayed(widget.updateTask, widget.updateInterval);
	}
}
