package pj.ishuaji.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.temp.report.ActTempReportDetail;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

/** The widgets draw the temperature and a tap on them opens the phone-status report. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	@Test
	public void batteryWidgetShowsTheTemperatureAndATapOpensTheReport() {
		SoftApplication app = (SoftApplication) RuntimeEnvironment.getApplication();
		app.setPriority(38);
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int id = widgets.createWidget(BatteryWidget.class, R.layout.view_widget_battery);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(TempService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		View view = widgets.getViewFor(id);
		assertEquals("38℃", ((TextView) view.findViewById(R.id.batterywidget_temp_text)).getText().toString());
		assertEquals(View.GONE, view.findViewById(R.id.batterywidget_error_text).getVisibility());

		view.findViewById(R.id.batterywidget_ll).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertNotNull(opened);
		assertEquals(ActTempReportDetail.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void aTapOnTheCpuWidgetOpensTheReport() {
		SoftApplication app = (SoftApplication) RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int id = widgets.createWidget(CpuWidget.class, R.layout.view_widget_cpu);
		shadowOf(Looper.getMainLooper()).idle();

		widgets.getViewFor(id).findViewById(R.id.cpuwidget_ll).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertNotNull(opened);
		assertEquals(ActTempReportDetail.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void everyPlacedWidgetIsRedrawn() {
		SoftApplication app = (SoftApplication) RuntimeEnvironment.getApplication();
		app.setPriority(38);
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int[] battery = widgets.createWidgets(BatteryWidget.class, R.layout.view_widget_battery, 2);
		int[] cpu = widgets.createWidgets(CpuWidget.class, R.layout.view_widget_cpu, 2);
		shadowOf(Looper.getMainLooper()).idle();
		app.setPriority(41);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		for (int id : battery) {
			assertEquals("41℃", ((TextView) widgets.getViewFor(id).findViewById(R.id.batterywidget_temp_text)).getText().toString());
		}
		for (int id : cpu) {
			View view = widgets.getViewFor(id);
			String shown = view.findViewById(R.id.cpuwidget_error_text).getVisibility() == View.VISIBLE
					? ((TextView) view.findViewById(R.id.cpuwidget_error_text)).getText().toString()
					: ((TextView) view.findViewById(R.id.cpuwidget_temp_text)).getText().toString();
			assertTrue(shown, shown.endsWith("℃") || shown.equals("没有温度传感器"));
		}
	}
}
