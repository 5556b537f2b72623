package app.temp.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import framework.shell.RootShell;

import pj.ishuaji.R;

/** Rest mode counts 15 seconds down, then dims the screen and asks root for the conservative governor. */
@RunWith(RobolectricTestRunner.class)
public class ActRestModeTest {

	@Test
	public void countsDownThenRests() throws Exception {
		// the phone was found rooted earlier, as the tools screens do
		assertTrue(RootShell.getInstance(RuntimeEnvironment.getApplication()).isRooted());
		ActRestMode rest = Robolectric.buildActivity(ActRestMode.class).setup().get();
		// the seconds are ticked by hand instead of by the activity's timer thread
		rest.timer.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		while (rest.countdown > 0) {
			assertEquals(View.GONE, rest.findViewById(R.id.restart).getVisibility());
			rest.tickTask.run();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("1秒", ((TextView) rest.findViewById(R.id.time)).getText().toString());
		rest.tickTask.run();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(View.VISIBLE, rest.findViewById(R.id.restart).getVisibility());
		assertEquals(0.1f, rest.getWindow().getAttributes().screenBrightness, 0.001f);
		String log = new String(Files.readAllBytes(new File(System.getenv("SU_LOG")).toPath()), "UTF-8");
		assertTrue(log.contains("'conservative' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor"));
	}

	@Test
	public void aClosedScreenStopsCounting() throws Exception {
		ActivityController<ActRestMode> controller = Robolectric.buildActivity(ActRestMode.class).setup();
		ActRestMode rest = controller.get();
		controller.pause().stop().destroy();
		// a second that was ticked before the screen closed still shows
		shadowOf(Looper.getMainLooper()).idle();
		int left = rest.countdown;
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(left, rest.countdown);
	}
}
