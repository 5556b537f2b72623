package pj.ishuaji;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowApplication;

import stubs.server.AccountEndpoints;
import stubs.server.Request;
import stubs.server.StubServer;

/**
 * The start's steps for what the phone, its launcher and its user do outside the app's screens:
 * broadcasts, alarms, notification taps, the launcher's shortcuts and widgets, the battery, and
 * reading the captcha. Activities these start are followed by AppStart.
 */
final class StartEvents {

	/** The widgets placed on the home screen: provider class name and id. */
	private final List<String> widgetNames = new ArrayList<String>();
	private final List<Integer> widgetIds = new ArrayList<Integer>();
	private String lastNotifications = "  (none)\n";
	/** This machine's time zone, and the time of the last alarm fired. */
	private final TimeZone zone = TimeZone.getDefault();
	private long firedUntil;

	/** Runs step if it is one of these; false if it is not. */
	boolean run(String step) throws Exception {
		if (step.startsWith("broadcast:")) {
			broadcast(step.substring(10).trim());
		} else if (step.equals("alarm") || step.startsWith("alarm:")) {
			alarm(step.length() > 6 ? step.substring(6).trim() : null);
		} else if (step.startsWith("notification:")) {
			notification(step.substring(13).trim());
		} else if (step.equals("shortcut")) {
			shortcut();
		} else if (step.startsWith("widget:")) {
			widget(step.substring(7).trim());
		} else if (step.startsWith("battery:")) {
			String[] arg = step.substring(8).split(",");
			battery(Integer.parseInt(arg[0].trim()), Integer.parseInt(arg[1].trim()), arg.length > 2 ? Integer.parseInt(arg[2].trim()) : -1);
		} else if (step.startsWith("setting:")) {
			String[] arg = step.substring(8).split("=", 2);
			Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(), arg[0].trim(), arg[1].trim());
		} else {
			return false;
		}
		return true;
	}

	/** ACTION[=DATA][,KEY=VALUE...] (string extras), sent to the app's manifest and registered receivers. */
	private static void broadcast(String arg) throws Exception {
		String[] parts = arg.split(",");
		int eq = parts[0].indexOf('=');
		Intent intent = new Intent(eq < 0 ? parts[0] : parts[0].substring(0, eq));
		if (eq >= 0) {
			intent.setData(Uri.parse(parts[0].substring(eq + 1)));
		}
		for (int i = 1; i < parts.length; i++) {
			eq = parts[i].indexOf('=');
			intent.putExtra(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1));
		}
		Application app = RuntimeEnvironment.getApplication();
		if ("package".equals(intent.getScheme())) {
			// the phone names the app's uid; it sends no news of an app it hasn't got
			try {
				intent.putExtra(Intent.EXTRA_UID, app.getPackageManager().getPackageUid(intent.getData().getSchemeSpecificPart(), 0));
			} catch (PackageManager.NameNotFoundException e) {
				if (!Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
					throw new IllegalStateException("the phone has no app " + intent.getData().getSchemeSpecificPart());
				}
			}
		}
		app.sendBroadcast(intent);
		// Robolectric registers the manifest's receivers by their actions only: one whose filter
		// also names data is given the broadcast here, a new receiver as the phone makes for each
		List<String> reached = new ArrayList<String>();
		for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
			if (w.intentFilter.match(app.getContentResolver(), intent, false, "start") >= 0) {
				reached.add(w.broadcastReceiver.getClass().getName());
			}
		}
		for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
			if (app.getPackageName().equals(info.activityInfo.packageName) && !reached.contains(info.activityInfo.name)) {
				final BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance();
				final Intent sent = intent;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						receiver.onReceive(RuntimeEnvironment.getApplication(), sent);
					}
				});
			}
		}
	}

	/**
	 * Moves the phone's clock to the next time an alarm of the app is due (with HH:MM, to the next
	 * time it reads HH:MM) and fires the alarms due until then; a repeating one fires once, however
	 * many times it was missed. The app reads this machine's clock, which can't move: the phone's
	 * clock shows the moved time of day through its time zone, and alarms count from the last one fired.
	 */
	private void alarm(String time) throws Exception {
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		List<ScheduledAlarm> alarms = shadowOf(am).getScheduledAlarms();
		long from = Math.max(System.currentTimeMillis(), firedUntil + 1);
		long at = Long.MAX_VALUE;
		if (time != null) {
			Calendar c = Calendar.getInstance(zone);
			c.setTimeInMillis(from);
			c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.substring(0, time.indexOf(':'))));
			c.set(Calendar.MINUTE, Integer.parseInt(time.substring(time.indexOf(':') + 1)));
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			at = c.getTimeInMillis() < from ? c.getTimeInMillis() + AlarmManager.INTERVAL_DAY : c.getTimeInMillis();
		} else {
			for (ScheduledAlarm a : alarms) {
				at = Math.min(at, next(a, from));
			}
		}
		if (at == Long.MAX_VALUE) {
			throw new IllegalStateException("the app has set no alarm");
		}
		firedUntil = at;
		// a time zone's offset stays within 18 hours of UTC (and is named to the minute)
		int offset = (int) (zone.getOffset(at) + (at - System.currentTimeMillis()) % AlarmManager.INTERVAL_DAY);
		if (offset > 18 * 3600000) {
			offset -= AlarmManager.INTERVAL_DAY;
		}
		TimeZone.setDefault(new SimpleTimeZone(offset, String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+",
				Math.abs(offset) / 3600000, Math.abs(offset) / 60000 % 60)));
		System.out.println("-- clock " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		for (ScheduledAlarm a : alarms) {
			if (a.operation != null && next(a, from) <= at) {
				if (a.interval == 0) {
					am.cancel(a.operation);
				}
				System.out.println("-- alarm " + AppStart.describe(shadowOf(a.operation).getSavedIntent()));
				a.operation.send();
			}
		}
	}

	/** The first time at or after t that the alarm is due (a one-shot alarm already due is due at t). */
	private static long next(ScheduledAlarm a, long t) {
		if (a.triggerAtTime >= t || a.interval <= 0) {
			return Math.max(a.triggerAtTime, t);
		}
		long n = (t - a.triggerAtTime + a.interval - 1) / a.interval;
		return a.triggerAtTime + n * a.interval;
	}

	/** N taps the Nth notification shown; N:K its Kth button (its actions, else its views' clicks). */
	private static void notification(String arg) throws Exception {
		String[] nk = arg.split(":");
		List<Notification> shown = shown();
		Notification n = shown.get(Integer.parseInt(nk[0].trim()));
		if (nk.length > 1) {
			int k = Integer.parseInt(nk[1].trim());
			if (n.actions != null && n.actions.length > 0) {
				n.actions[k].actionIntent.send();
			} else {
				List<View> buttons = new ArrayList<View>();
				clickable(apply(n), buttons);
				buttons.get(k).performClick();
			}
			return;
		}
		if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
			NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
			for (StatusBarNotification s : shadowOf(nm).getActiveNotifications()) {
				if (s.getNotification() == n) {
					nm.cancel(s.getTag(), s.getId());
				}
			}
		}
		n.contentIntent.send();
	}

	private static List<Notification> shown() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getAllNotifications();
	}

	/** The notification's own views, as the status bar shows them; null without any. */
	private static View apply(Notification n) {
		if (n.contentView == null) {
			return null;
		}
		Application app = RuntimeEnvironment.getApplication();
		return n.contentView.apply(app, new FrameLayout(app));
	}

	private static void clickable(View v, List<View> into) {
		if (v == null || v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v.hasOnClickListeners()) {
			into.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				clickable(((ViewGroup) v).getChildAt(i), into);
			}
		}
	}

	/** Prints the notifications shown, numbered, whenever they changed. */
	void printNotifications(boolean always) {
		StringBuilder out = new StringBuilder();
		List<Notification> shown = shown();
		for (int i = 0; i < shown.size(); i++) {
			Notification n = shown.get(i);
			CharSequence title = n.extras == null ? null : n.extras.getCharSequence(Notification.EXTRA_TITLE);
			CharSequence text = n.extras == null ? null : n.extras.getCharSequence(Notification.EXTRA_TEXT);
			out.append("  ").append(i).append(": ").append(title != null ? title : "").append(text != null ? " | " + text : "")
					.append(n.tickerText != null ? " (ticker " + n.tickerText + ")" : "");
			if (always && title == null && n.contentView != null) {
				StringBuilder views = new StringBuilder();
				try {
					AppStart.texts(apply(n), views);
				} catch (RuntimeException e) {
					views.append(" (").append(e).append(')');
				}
				out.append(" views:").append(views);
			}
			out.append('\n');
		}
		if (shown.isEmpty()) {
			out.append("  (none)\n");
		}
		if (always || !out.toString().equals(lastNotifications)) {
			System.out.print((always ? "== notifications\n" : "-- notifications\n") + out);
			lastNotifications = out.toString();
		}
	}

	/** Opens the shortcut the app last asked the launcher to install, as a tap on it would. */
	private static void shortcut() {
		Application app = RuntimeEnvironment.getApplication();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		for (int i = sent.size() - 1; i >= 0; i--) {
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.get(i).getAction())) {
				System.out.println("-- shortcut \"" + sent.get(i).getStringExtra(Intent.EXTRA_SHORTCUT_NAME) + "\"");
				// a launcher starts it in a new task
				Intent intent = new Intent((Intent) sent.get(i).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
				app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return;
			}
		}
		throw new IllegalStateException("the app asked for no shortcut");
	}

	/** Places the app's widget (class name, or the simple name in pj.ishuaji.temp) on the home screen. */
	@SuppressWarnings("unchecked")
	private void widget(String name) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		if (name.indexOf('.') < 0) {
			name = "pj.ishuaji.temp." + name;
		}
		ActivityInfo info = app.getPackageManager().getReceiverInfo(new ComponentName(app, name), PackageManager.GET_META_DATA);
		XmlResourceParser xml = app.getResources().getXml(info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
		while (xml.getEventType() != XmlResourceParser.START_TAG) {
			xml.next();
		}
		int layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
		Class<? extends AppWidgetProvider> cls = (Class<? extends AppWidgetProvider>) Class.forName(name);
		int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(cls, layout);
		widgetNames.add(name);
		widgetIds.add(id);
	}

	/** The views the home screen shows for the placed widgets. */
	List<View> widgets() {
		List<View> views = new ArrayList<View>();
		for (int id : widgetIds) {
			views.add(shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id));
		}
		return views;
	}

	void printWidgets(StringBuilder out) {
		List<View> views = widgets();
		for (int i = 0; i < views.size(); i++) {
			out.append("-- widget ").append(widgetNames.get(i)).append('\n');
			AppStart.print(views.get(i), "  ", out);
		}
	}

	/**
	 * A new battery state: level in percent, temperature in tenths of a degree and, if given, where
	 * it is plugged (0 nowhere, 1 a charger, 2 a computer's USB; plugged in, it charges); the rest as it was.
	 */
	private static void battery(int level, int temperature, int plugged) {
		Application app = RuntimeEnvironment.getApplication();
		Intent now = app.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		Intent next = now != null ? new Intent(now) : new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("scale", 100);
		if (plugged >= 0) {
			next.putExtra(BatteryManager.EXTRA_PLUGGED, plugged).putExtra(BatteryManager.EXTRA_STATUS,
					plugged > 0 ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING);
		}
		app.sendStickyBroadcast(next.putExtra("level", level).putExtra("temperature", temperature));
	}

	/** The code the sign-in stand-in's last captcha picture shows, as a person reads it. */
	static String captcha() {
		Request drawn = StubServer.lastRequest("/captcha.jpg");
		if (drawn == null) {
			throw new IllegalStateException("no captcha picture was drawn");
		}
		return AccountEndpoints.captchaCode(drawn.param("ssid"));
	}
}
