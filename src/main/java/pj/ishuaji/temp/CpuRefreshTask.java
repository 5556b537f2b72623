/*
 * Reads the CPU temperature through a new TempReader on each run, redraws every placed CPU widget,
 * and then re-posts itself on CpuWidget's static handler. A reading of -1 or 0 hides the value,
 * dial and pin and shows a fixed error message. Any other reading is shown with a ℃ suffix, and
 * the dial bitmap is rotated by (t - 50) * 1.4 degrees. Both paths attach a click broadcast to the
 * widget's root layout.
 */
package pj.ishuaji.temp;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import pj.ishuaji.R;

final class CpuRefreshTask implements Runnable {
	final CpuWidget widget;

	CpuRefreshTask(CpuWidget outer) {
		widget = outer;
	}

	public final void run() {
		TempReader reader = new TempReader(widget.context);
		widget.temperature = reader.detectCpuTemp();

		// Both -1 and 0 count as no sensor reading.
		if (widget.temperature == -1 || widget.temperature == 0) {
			widget.remoteViews = new RemoteViews(widget.context.getPackageName(),
					R.layout.view_widget_cpu);

			widget.remoteViews.setViewVisibility(R.id.cpuwidget_temp_text, View.GONE);
			widget.remoteViews.setViewVisibility(R.id.cpuwidget_temp_img, View.GONE);
	        widget.remoteViews.setViewVisibility(R.id.cpuwidget_temp_pin, View.GONE);
			widget.remoteViews.setViewVisibility(R.id.cpuwidget_error_text,
					View.VISIBLE);
			widget.remoteViews.setTextViewText(R.id.cpuwidget_error_text, "没有温度传感器");

			// This push shows the error state at once. The later push repeats it with the click
			// handler added, since each update sends every action recorded on the RemoteViews so
			// far.
			widget.appWidgetManager.updateAppWidget(widget.widgetIds, widget.remoteViews);

			// 创建一个将要响应广播内容的Intent
			Intent intent = new Intent("jaldera.temperature.action.widget.click");

			// 创建一个在特定 intent 调用时发出的 PendingIntent
			PendingIntent pendIntent = PendingIntent.getBroadcast(widget.context, 0,
					intent, 0);

			widget.remoteViews.setOnClickPendingIntent(R.id.cpuwidget_ll, pendIntent);
			widget.appWidgetManager.updateAppWidget(widget.widgetIds, widget.remoteViews);
		} else {
			widget.remoteViews = new RemoteViews(widget.context.getPackageName(),
					R.layout.view_widget_cpu);

			widget.remoteViews.setViewVisibility(R.id.cpuwidget_error_text,
					View.GONE);
			widget.remoteViews.setTextViewText(R.id.cpuwidget_temp_text,
					String.valueOf(widget.temperature) + "℃");
			widget.remoteViews.setViewVisibility(R.id.cpuwidget_temp_text,
					View.VISIBLE);
			widget.appWidgetManager.updateAppWidget(widget.widgetIds, widget.remoteViews);

			widget.remoteViews.setViewVisibility(R.id.cpuwidget_temp_img,
					View.VISIBLE);
			widget.remoteViews.setViewVisibility(R.id.cpuwidget_temp_pin,
					View.VISIBLE);
			widget.remoteViews.setViewVisibility(R.id.cpuwidget_error_text,
					View.GONE);
			// Example: a reading of 62 gives (62 - 50) * 1.4 = 16.8 degrees, and readings below 50
			// turn the dial the other way.
			float degree;
			if (widget.temperature == 50) {
				degree = 0f;
			} else {
				degree = (float) (widget.temperature - 50) * 1.4f;
			}

			Bitmap rotateBitmap = new TempReader(widget.context).rotateBitmap(degree);
			widget.remoteViews.setImageViewBitmap(R.id.cpuwidget_temp_img,
					rotateBitmap);
			widget.appWidgetManager.updateAppWidget(widget.widgetIds, widget.remoteViews);

			// 创建一个将要响应广播内容的Intent
			Intent intent = new Intent("jaldera.temperature.action.widget.click");

			// 创建一个在特定 intent 调用时发出的 PendingIntent
			PendingIntent pendIntent = PendingIntent.getBroadcast(widget.context, 0,
					intent, 0);

			widget.remoteViews.setOnClickPendingIntent(R.id.cpuwidget_ll, pendIntent);
			widget.appWidgetManager.updateAppWidget(widget.widgetIds, widget.remoteViews);
		}
		// Keeps the loop alive until CpuWidget.onDisabled removes it or a later update replaces it.
		widget.handler.postDelayed(widget.updateTask, widget.updateInterval);
	}
}
