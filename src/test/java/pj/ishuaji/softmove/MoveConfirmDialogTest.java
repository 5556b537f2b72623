package pj.ishuaji.softmove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import framework.install.AppEntry;
import pj.ishuaji.R;

/** Before moving out, an input method and a widget's app in the selection are named in a warning. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoveConfirmDialogTest {

	private static AppEntry entry(String pkg, String name) {
		AppEntry app = new AppEntry();
		app.packageName = pkg;
		app.name = name;
		return app;
	}

	@Test
	public void warnsAboutInputMethodsAndWidgetsThenMoves() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppWidgetProviderInfo widget = new AppWidgetProviderInfo();
		widget.provider = new ComponentName("com.example.clock", "com.example.clock.ClockWidget");
		shadowOf(AppWidgetManager.getInstance(activity)).addInstalledProvider(widget);

		List selected = new ArrayList();
		selected.add(entry("com.iflytek.inputmethod", "讯飞输入法"));
		selected.add(entry("com.example.clock", "时钟"));
		selected.add(entry("com.example.notes", "便签"));
		final boolean[] moved = new boolean[1];
		MoveConfirmDialog dialog = new MoveConfirmDialog(activity, new Action() {
			public void onConfirm() {
				moved[0] = true;
			}
		}, selected);
		dialog.show();

		assertEquals("有2款软件不建议搬家:", ((TextView) dialog.findViewById(R.id.move_confirm_title)).getText().toString());
		assertEquals("讯飞输入法\n时钟\n", ((TextView) dialog.findViewById(R.id.move_confirm_content)).getText().toString());
		dialog.findViewById(R.id.move).performClick();
		assertTrue(moved[0]);
	}
}
