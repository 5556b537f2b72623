package pj.ishuaji.font.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pj.ishuaji.actDownload.bootanim.ActDownloadedBootanim;
import pj.ishuaji.actDownload.font.ActDownloadedFont;
import pj.ishuaji.actDownload.ringtone.ActDownloadedRingtone;
import pj.ishuaji.bootanim.download.ActDownloadBootanim;
import pj.ishuaji.ringtone.download.ActDownloadRingtone;
import pj.ishuaji.splash.ActSplash;
import pj.ishuaji.unlocker.download.ActDownloadedUnlocker;

/** Job 11: the entry points other apps open all forward to the splash and close. */
@RunWith(RobolectricTestRunner.class)
public class ForwardingActivitiesTest {

    @Test
    public void everyEntryPointForwardsToTheSplash() {
        Class<?>[] entries = { ActDownloadFont.class, ActDownloadRingtone.class, ActDownloadBootanim.class,
                ActDownloadedFont.class, ActDownloadedRingtone.class, ActDownloadedBootanim.class,
                ActDownloadedUnlocker.class };
        for (Class<?> entry : entries) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.setupActivity((Class<? extends Activity>) entry);
            assertEquals(ActSplash.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertTrue(a.isFinishing());
        }
    }
}
