package pj.ishuaji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Adapter;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * The start: runs the app as a person would see it. Robolectric creates the Application from the
 * manifest; this starts the server stand-in, launches the launcher activity, follows every
 * activity the app starts and prints each screen. Steps, separated by ';':
 * click:ID (or click:visible text), type:ID=text, item:LISTID=N, back, menu, idle:MS; what the phone
 * does (StartEvents): broadcast:ACTION[=DATA][,KEY=VALUE], alarm[:HH:MM], notification:N[:K], longclick:ID,
 * longitem:LISTID=N, shortcut, widget:CLASS, battery:LEVEL,TEMP[,PLUGGED], setting:NAME=VALUE;
 * type:ID=@captcha types the captcha shown.
 * <pre>mvn -B test -Dtest=AppStart -Dapp.steps="click:ID;back"</pre>
 * -Dapp.model=MODEL sets the phone's Build.MODEL (e.g. a model the server supports);
 * -Dapp.sdcard=removed takes out its storage card; -Dapp.push=LOCAL=CARDPATH, -Dapp.install=PKG:LABEL:WHERE[:MINUTES]
 * (phone, sd, system; minutes of use, and it runs), -Dapp.contacts=NAME:NUMBER, -Dapp.sms=NUMBER:TEXT, -Dapp.calls=NUMBER:TYPE:SECONDS
 * (lists separated by ',') give the phone files, apps and records (see StartPhone).
 */
@RunWith(AppStart.StartRunner.class)
@Config(shadows = StartPhone.PhoneActivityManager.class)
public class AppStart {

	static final String LAUNCHER = "pj.ishuaji.view.LaunchActivity";

	private final List<Shown> stack = new ArrayList<Shown>();
	private final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();
	private int serviceStarts;
	private int toastsSeen;
	private String lastScreen;
	private long suLogStart;
	private final StartEvents events = new StartEvents();

	/** One activity on the stack, with the intent that started it and who started it for a result. */
	private static final class Shown {
		final ActivityController<? extends Activity> controller;
		final Intent intent;

		Shown(ActivityController<? extends Activity> controller, Intent intent) {
			this.controller = controller;
			this.intent = intent;
		}

		Activity activity() {
			return controller.get();
		}
	}

	/** Until pj.ishuaji.SoftApplication is in the build, the start runs on a plain Application. */
	public static final class StartRunner extends RobolectricTestRunner {
		public StartRunner(Class<?> testClass) throws InitializationError {
			super(testClass, defaultInjector().bind(GlobalConfigProvider.class, new GlobalConfigProvider() {
				@Override
				public Config get() {
					Config.Builder config = new Config.Builder();
					if (AppStart.class.getClassLoader().getResource("pj/ishuaji/SoftApplication.class") == null) {
						config.setApplication(Application.class);
					}
					return config.build();
				}
			}).build());
		}
	}

	/** Runs before Robolectric creates the Application, so its onCreate already reaches the server. */
	@BeforeClass
	public static void startServer() {
		StubServer.start();
		String model = System.getProperty("app.model");
		if (model != null && model.length() > 0) {
			ShadowBuild.setModel(model);
		}
	}

	@Test
	public void start() throws Exception {
		suLogStart = suLog().length();
		StartPhone.start();
		Application app = RuntimeEnvironment.getApplication();
		// the phone's memory, storage and battery
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		memory.totalMem = 1024L * 1024 * 1024;
		memory.availMem = 300L * 1024 * 1024;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 400000, 400000);
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100)
				.putExtra("temperature", 320).putExtra("voltage", 4000).putExtra("status", 3).putExtra("health", 2)
				.putExtra("plugged", 0).putExtra("technology", "Li-ion"));
		System.out.println("== app " + app.getClass().getName());
		Intent launch = new Intent(Intent.ACTION_MAIN);
		launch.addCategory(Intent.CATEGORY_LAUNCHER);
		launch.setComponent(new ComponentName(app.getPackageName(), LAUNCHER));
		open(launch);
		settle(4000);
		printScreen();

		String steps = System.getProperty("app.steps", "");
		for (String step : steps.split(";")) {
			step = step.trim();
			if (step.length() == 0) {
				continue;
			}
			System.out.println("\n>> " + step);
			long idle = 1000;
			try {
				idle = run(step);
			} catch (Exception e) {
				System.out.println("!! step failed: " + e);
			}
			settle(idle);
			printScreen();
		}
		printEnd(app);
	}

	/** Runs one step; returns how long (ms, looper time) to let the app run after it. */
	private long run(String step) throws Exception {
		Activity top = top();
		if (events.run(step)) {
			return 1000;
		} else if (step.equals("back")) {
			key(KeyEvent.KEYCODE_BACK);
		} else if (step.equals("menu")) {
			key(KeyEvent.KEYCODE_MENU);
		} else if (step.startsWith("idle:")) {
			return Long.parseLong(step.substring(5).trim());
		} else if (step.startsWith("click:")) {
			View v = find(step.substring(6).trim());
			v.performClick();
		} else if (step.startsWith("type:")) {
			String arg = step.substring(5);
			int eq = arg.indexOf('=');
			View v = find(arg.substring(0, eq).trim());
			((TextView) v).setText(arg.substring(eq + 1).equals("@captcha") ? StartEvents.captcha() : arg.substring(eq + 1));
		} else if (step.startsWith("item:")) {
			String arg = step.substring(5);
			int eq = arg.indexOf('=');
			AdapterView<?> list = (AdapterView<?>) find(arg.substring(0, eq).trim());
			int n = Integer.parseInt(arg.substring(eq + 1).trim());
			Adapter adapter = list.getAdapter();
			View row = adapter.getView(n, null, list);
			list.performItemClick(row, n, adapter.getItemId(n));
		} else if (step.startsWith("longclick:")) {
			find(step.substring(10).trim()).performLongClick();
		} else if (step.startsWith("longitem:")) {
			longItem(step.substring(9));
		} else {
			throw new IllegalArgumentException("unknown step " + step + " (click:ID;type:ID=text;item:LISTID=N;back;menu;idle:MS;"
					+ "broadcast:ACTION[=DATA][,KEY=VALUE];alarm[:HH:MM];notification:N[:K];longclick:ID;longitem:LISTID=N;shortcut;"
					+ "widget:CLASS;battery:LEVEL,TEMP[,PLUGGED];setting:NAME=VALUE)");
		}
		if (top == null) {
			throw new IllegalStateException("no activity is showing");
		}
		return 1000;
	}

	private void key(int code) {
		Dialog dialog = showingDialog();
		if (dialog != null) {
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			return;
		}
		Activity top = top();
		if (top == null) {
			throw new IllegalStateException("no activity is showing");
		}
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	/** A visible view by id name (in the showing dialog first), else by its exact text. */
	private View find(String name) {
		List<View> roots = new ArrayList<View>();
		Dialog dialog = showingDialog();
		if (dialog != null) {
			roots.add(dialog.getWindow().getDecorView());
		}
		if (top() != null) {
			roots.add(top().getWindow().getDecorView());
		}
		roots.addAll(events.widgets());
		Context context = RuntimeEnvironment.getApplication();
		int id = 0;
		if (name.startsWith("android:id/")) {
			id = context.getResources().getIdentifier(name.substring(11), "id", "android");
		} else {
			id = context.getResources().getIdentifier(name, "id", context.getPackageName());
		}
		for (View root : roots) {
			View v = id != 0 ? findShown(root, id) : null;
			if (v == null) {
				v = findText(root, name);
			}
			if (v != null) {
				return v;
			}
		}
		throw new IllegalArgumentException("no visible view " + name);
	}

	private static View findShown(View v, int id) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v.getId() == id) {
			return v;
		}
		for (View child : children(v)) {
			View found = findShown(child, id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static View findText(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
			// the clickable view holding the text, e.g. a row around its label
			View c = v;
			while (!c.isClickable() && c.getParent() instanceof View) {
				c = (View) c.getParent();
			}
			return c.isClickable() ? c : v;
		}
		for (View child : children(v)) {
			View found = findText(child, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * The children to search; a frame's from the top one down (pages stacked in it cover the ones
	 * below); a list or gallery not laid out gives the rows its adapter makes.
	 */
	private static List<View> children(View v) {
		List<View> children = new ArrayList<View>();
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				children.add(v instanceof FrameLayout ? 0 : children.size(), g.getChildAt(i));
			}
		}
		if (children.isEmpty() && v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) v;
			for (int i = 0; i < list.getAdapter().getCount() && i < 30; i++) {
				children.add(list.getAdapter().getView(i, null, list));
			}
		}
		return children;
	}

	// ---- following the app ----

	private Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
	}

	private static Dialog showingDialog() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing()) {
				return dialogs.get(i);
			}
		}
		return null;
	}

	/**
	 * Lets the app run for ms of looper time in steps of 100 ms, each with as much real time for
	 * background threads (the network, the server, timed waits), and follows started and finished
	 * activities.
	 */
	private void settle(long ms) {
		long rounds = Math.max(1, ms / 100);
		for (long i = 0; i < rounds; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
			if (follow()) {
				// keep going a little after each change of screen
				rounds = Math.max(rounds, i + 11);
			}
			printToasts();
			events.printNotifications(false);
		}
	}

	/** Runs a service the app started, as the phone would. */
	private void startService(Application app, Intent intent) {
		ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
		String name = intent.getComponent() != null ? intent.getComponent().getClassName()
				: info != null ? info.serviceInfo.name : null;
		System.out.println("\n== service " + (name != null ? name : intent + " (no such service)"));
		if (name == null) {
			return;
		}
		try {
			ServiceController<? extends Service> service = services.get(name);
			if (service == null) {
				service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
				services.put(name, service);
			}
			service.withIntent(intent).startCommand(0, ++serviceStarts);
		} catch (Exception e) {
			System.out.println("!! it failed to start: " + e);
		}
	}

	/** Opens activities the app started and closes finished ones; true when the screen changed. */
	private boolean follow() {
		boolean changed = false;
		Application app = RuntimeEnvironment.getApplication();
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			changed |= open(next);
		}
		while ((next = shadowOf(app).getNextStartedService()) != null) {
			startService(app, next);
		}
		for (int i = stack.size() - 1; i >= 0; i--) {
			Shown s = stack.get(i);
			if (s.activity().isFinishing() || s.activity().isDestroyed()) {
				stack.remove(i);
				System.out.println("\n== finished " + s.activity().getClass().getName());
				deliverResult(s, i > 0 && i - 1 < stack.size() ? stack.get(i - 1) : null);
				if (!s.activity().isDestroyed()) {
					try {
						s.controller.pause().stop().destroy();
					} catch (RuntimeException e) {
						System.out.println("!! closing it: " + e);
					}
				}
				if (i == stack.size() && !stack.isEmpty()) {
					Shown back = stack.get(stack.size() - 1);
					try {
						back.controller.restart().resume();
					} catch (RuntimeException e) {
						System.out.println("!! returning to it: " + e);
					}
					changed = true;
					printScreen();
				}
				changed = true;
			}
		}
		return changed;
	}

	private static void deliverResult(Shown finished, Shown caller) {
		if (caller == null) {
			return;
		}
		try {
			shadowOf(caller.activity()).receiveResult(finished.intent,
					shadowOf(finished.activity()).getResultCode(), shadowOf(finished.activity()).getResultIntent());
		} catch (RuntimeException notForResult) {
		}
	}

	@SuppressWarnings("unchecked")
	private boolean open(Intent intent) {
		Application app = RuntimeEnvironment.getApplication();
		ComponentName component = intent.getComponent();
		if (component == null) {
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
			if (info != null && info.activityInfo != null && app.getPackageName().equals(info.activityInfo.packageName)) {
				component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
			}
		}
		if (component == null || !app.getPackageName().equals(component.getPackageName())) {
			System.out.println("\n== started outside the app: " + describe(intent));
			return false;
		}
		Class<? extends Activity> cls;
		try {
			cls = (Class<? extends Activity>) Class.forName(component.getClassName());
		} catch (ClassNotFoundException e) {
			System.out.println("\n== started " + component.getClassName() + " (not in the build yet) " + describe(intent));
			return false;
		}
		Shown previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		System.out.println("\n== started " + describe(intent));
		ActivityController<? extends Activity> controller;
		try {
			controller = Robolectric.buildActivity(cls, intent).setup();
		} catch (RuntimeException e) {
			System.out.println("!! it failed to start:");
			e.printStackTrace(System.out);
			return false;
		}
		stack.add(new Shown(controller, intent));
		if (previous != null && !previous.activity().isFinishing()) {
			previous.controller.pause().stop();
		}
		printScreen();
		return true;
	}

	static String describe(Intent intent) {
		StringBuilder sb = new StringBuilder();
		if (intent.getComponent() != null) {
			sb.append(intent.getComponent().getClassName());
		}
		if (intent.getAction() != null) {
			sb.append(" action=").append(intent.getAction());
		}
		if (intent.getData() != null) {
			sb.append(" data=").append(intent.getData());
		}
		if (intent.getExtras() != null) {
			for (String key : intent.getExtras().keySet()) {
				sb.append(" ").append(key).append("=").append(intent.getExtras().get(key));
			}
		}
		return sb.toString().trim();
	}

	// ---- printing ----

	private void printScreen() {
		StringBuilder out = new StringBuilder();
		Activity top = top();
		if (top == null) {
			out.append("-- no activity showing\n");
		} else {
			out.append("-- screen ").append(top.getClass().getName());
			if (top.getTitle() != null && top.getTitle().length() > 0) {
				out.append(" \"").append(top.getTitle()).append('"');
			}
			out.append('\n');
			print(top.getWindow().getDecorView(), "  ", out);
			Dialog dialog = showingDialog();
			if (dialog != null) {
				out.append("-- dialog ").append(dialog.getClass().getName()).append('\n');
				print(dialog.getWindow().getDecorView(), "  ", out);
			}
		}
		events.printWidgets(out);
		// the same screen again is not printed twice in a row
		if (!out.toString().equals(lastScreen)) {
			System.out.print(out);
			lastScreen = out.toString();
		}
	}

	static void print(View v, String indent, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		StringBuilder line = new StringBuilder();
		String id = idName(v);
		if (id != null) {
			line.append('#').append(id).append(' ');
		}
		line.append(v.getClass().getSimpleName());
		if (v instanceof TextView) {
			CharSequence text = ((TextView) v).getText();
			if (text != null && text.length() > 0) {
				line.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
			} else if (v instanceof EditText && ((EditText) v).getHint() != null) {
				line.append(" hint=\"").append(((EditText) v).getHint()).append('"');
			}
		}
		if (v instanceof Checkable) {
			line.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
		}
		if (v.isSelected()) {
			line.append(" [selected]");
		}
		if (!v.isEnabled()) {
			line.append(" [disabled]");
		}
		boolean interesting = (id != null && !id.startsWith("android:")) || v instanceof TextView || v instanceof Checkable
				|| v instanceof AdapterView || v.isClickable();
		String childIndent = indent;
		if (interesting) {
			out.append(indent).append(line).append('\n');
			childIndent = indent + "  ";
		}
		if (v instanceof AdapterView) {
			printRows((AdapterView<?>) v, childIndent, out);
		} else if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				print(g.getChildAt(i), childIndent, out);
			}
		}
	}

	private static void printRows(AdapterView<?> list, String indent, StringBuilder out) {
		Adapter adapter = list.getAdapter();
		if (adapter == null) {
			out.append(indent).append("(no adapter)\n");
			return;
		}
		int count = adapter.getCount();
		for (int i = 0; i < count && i < 30; i++) {
			StringBuilder row = new StringBuilder();
			try {
				texts(adapter.getView(i, null, list), row);
			} catch (RuntimeException e) {
				row.append(" (row failed: ").append(e).append(')');
			}
			out.append(indent).append("row ").append(i).append(':').append(row).append('\n');
		}
		if (count > 30) {
			out.append(indent).append("... ").append(count).append(" rows\n");
		}
	}

	static void texts(View v, StringBuilder into) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			into.append(" \"").append(((TextView) v).getText()).append('"');
		}
		if (v instanceof Checkable) {
			into.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				texts(g.getChildAt(i), into);
			}
		}
	}

	private static String idName(View v) {
		if (v.getId() == View.NO_ID || v.getId() <= 0) {
			return null;
		}
		try {
			String pkg = v.getResources().getResourcePackageName(v.getId());
			String name = v.getResources().getResourceEntryName(v.getId());
			return "android".equals(pkg) ? "android:id/" + name : name;
		} catch (RuntimeException e) {
			return null;
		}
	}

	private void printToasts() {
		List<android.widget.Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsSeen < shown.size(); toastsSeen++) {
			System.out.println("-- toast \"" + toastText(shown.get(toastsSeen)) + "\"");
		}
	}

	private void printEnd(Application app) throws Exception {
		System.out.println();
		events.printNotifications(true);
		System.out.println("== toasts");
		for (android.widget.Toast t : shadowOf(app).getShownToasts()) {
			System.out.println("  " + toastText(t));
		}
		System.out.println("== su log");
		File f = suLog();
		if (f.length() > suLogStart) {
			byte[] all = Files.readAllBytes(f.toPath());
			System.out.print(new String(all, (int) suLogStart, all.length - (int) suLogStart, StandardCharsets.UTF_8));
		} else {
			System.out.println("  (empty)");
		}
		System.out.println("== requests the server saw");
		for (stubs.server.Request r : StubServer.requests()) {
			System.out.println("  " + r.method + " " + r.host + r.path);
		}
	}

	/** The su stand-in's log (stubs/bin/su appends every line the app sent to the phone's root shell). */
	private static File suLog() {
		String log = System.getenv("SU_LOG");
		return new File(log != null ? log : "target/su.log");
	}

	private static String toastText(android.widget.Toast t) {
		View v = t.getView();
		if (v != null) {
			StringBuilder sb = new StringBuilder();
			texts(v, sb);
			if (sb.length() > 0) {
				return sb.toString().trim();
			}
		}
		try {
			java.lang.reflect.Field f = ShadowToast.class.getDeclaredField("text");
			f.setAccessible(true);
			Object text = f.get(shadowOf(t));
			return String.valueOf(text);
		} catch (Exception e) {
			return "(toast)";
		}
	}

	/** LISTID=N: a long press on row N, as the list's OnItemLongClickListener hears it. */
	private void longItem(String arg) {
		int eq = arg.indexOf('=');
		AdapterView<?> list = (AdapterView<?>) find(arg.substring(0, eq).trim());
		int n = Integer.parseInt(arg.substring(eq + 1).trim());
		Adapter adapter = list.getAdapter();
		if (list.getOnItemLongClickListener() == null) {
			throw new IllegalStateException("the list takes no long press");
		}
		list.getOnItemLongClickListener().onItemLongClick(list, adapter.getView(n, null, list), n, adapter.getItemId(n));
	}
}
