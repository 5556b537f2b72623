package framework.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import framework.view.dialog.OptionsDialog;
import pj.ishuaji.R;
import pj.ishuaji.core.SharedPrefsSettings;

/** Job 10: the top-right menu opens feedback, and exit asks before it resets and closes. */
@RunWith(RobolectricTestRunner.class)
public class MainTopRightDialogTest {

    @Test
    public void feedbackOpensAndExitResetsAfterConfirm() {
        MainTopRightDialog menu = Robolectric.setupActivity(MainTopRightDialog.class);
        menu.findViewById(R.id.advice).performClick();
        assertEquals("pj.ishuaji.tools.setting.ActAdvice", shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());

        MainTopRightDialog again = Robolectric.setupActivity(MainTopRightDialog.class);
        SharedPrefsSettings.getInstance(again).setFunctionPerformed("down", true);
        again.findViewById(R.id.exit).performClick();
        OptionsDialog ask = (OptionsDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(again.isFinishing());
        ask.findViewById(R.id.action_capture).performClick();
        assertTrue(again.isFinishing());
        assertFalse(SharedPrefsSettings.getInstance(again).isFunctionPerformed("down"));
    }
}
