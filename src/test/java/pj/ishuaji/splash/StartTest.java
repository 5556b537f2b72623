package pj.ishuaji.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import pj.ishuaji.R;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.flash.ActFlash;
import pj.ishuaji.introduction.ActIntroduction;
import pj.ishuaji.view.ActIntroduce;
import pj.ishuaji.view.LaunchActivity;

/** The launcher opens the splash, and the splash the introduction or the flash screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The settings are a process-wide singleton: each test starts from its own application's. */
    @Before
    public void freshSettings() throws Exception {
        java.lang.reflect.Field instance = SharedPrefsSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Starts the launcher and follows it through the splash; returns what the splash opened. */
    private static Intent launchThroughSplash() {
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        Intent toSplash = shadowOf(launch).getNextStartedActivity();
        assertEquals(ActSplash.class.getName(), toSplash.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        ActSplash splash = Robolectric.buildActivity(ActSplash.class, toSplash).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The actions of the repeating alarms set so far. */
    private static String alarmActions() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        StringBuilder actions = new StringBuilder();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            actions.append(shadowOf(alarm.operation).getSavedIntent().getAction()).append('/').append(alarm.interval).append(' ');
        }
        return actions.toString();
    }

    @Test
    public void startReachesHomeWithRowsAndTabs() {
        SharedPrefsSettings.getInstance(RuntimeEnvironment.getApplication()).markNotFirstLaunch();
        Intent toHome = launchThroughSplash();
        assertEquals(ActFlash.class.getName(), toHome.getComponent().getClassName());
        // the application's one-minute alarm and the splash's push-message alarm
        assertTrue(alarmActions(), alarmActions().contains("android.alarm.temp.action/60000 "));
        assertTrue(alarmActions(), alarmActions().contains("pj.ishuaji.pushMessage/10800000 "));

        ActFlash home = Robolectric.buildActivity(ActFlash.class, toHome).setup().get();
        // the tips lie over the home screen until they are closed once
        assertEquals(ActIntroduce.class.getName(), started(home));
        View romRow = home.findViewById(R.id.item_rom_download);
        assertEquals(home.getString(R.string.txt_flash_rom_download_hint),
                ((TextView) romRow.findViewById(R.id.itemTitle)).getText().toString());
        romRow.performClick();
        assertEquals("pj.ishuaji.rom.download.ActDownloadRom", started(home));
        home.findViewById(R.id.item_systeminfo).performClick();
        assertEquals("pj.ishuaji.tools.sysinfo.ActSysInfo", started(home));
        home.findViewById(R.id.menu_home_paging).performClick();
        assertEquals("pj.ishuaji.tools.ActTools", started(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void firstLaunchShowsIntroductionThenHome() {
        Intent toIntroduction = launchThroughSplash();
        assertEquals(ActIntroduction.class.getName(), toIntroduction.getComponent().getClassName());

        ActIntroduction introduction = Robolectric.buildActivity(ActIntroduction.class, toIntroduction).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View start = introduction.findViewById(R.id.introduction_gallery_start_indicator);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(ActFlash.class.getName(), started(introduction));
        assertTrue(introduction.isFinishing());
        // the introduction is shown once
        assertEquals(false, SharedPrefsSettings.getInstance(introduction).isFirstLaunch());
    }
}
