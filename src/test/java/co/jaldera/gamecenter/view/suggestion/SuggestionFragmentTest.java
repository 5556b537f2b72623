package co.jaldera.gamecenter.view.suggestion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.view.main.ActMain;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The sliding menu opens the feedback form, which refuses an empty suggestion. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class SuggestionFragmentTest {

	@Test
	public void emptySuggestionIsRefused() throws Exception {
		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		activity.findViewById(R.id.btn_logo).performClick();
		activity.findViewById(R.id.btn_suggestion).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);

		((EditText) activity.findViewById(R.id.txt_email_content)).setText("player@example.com");
		activity.findViewById(R.id.btn_submit).performClick();
		long end = System.currentTimeMillis() + 5000;
		while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(activity.getString(R.string.error_suggestion_content_empty), ShadowToast.getTextOfLatestToast());
	}
}
