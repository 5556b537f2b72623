package pj.ishuaji.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pj.ishuaji.R;
import pj.ishuaji.core.SharedPrefsSettings;

/** Job 9: each command shows its tip; closing it stops that tip from showing again. */
@RunWith(RobolectricTestRunner.class)
public class ActIntroduceTest {

    private static ActIntroduce open(int command) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActIntroduce.class);
        intent.putExtra("pj.ishuaji.view.ActIntroduce.Command", command);
        return Robolectric.buildActivity(ActIntroduce.class, intent).setup().get();
    }

    @Test
    public void tipsShowAndCloseForGood() {
        int[] panels = { R.id.ll_main_intro, R.id.ll_flash_system_intro, R.id.ll_flash_font_intro, R.id.ll_download_intro };
        for (int command = 0; command < panels.length; command++) {
            ActIntroduce tip = open(command);
            for (int i = 0; i < panels.length; i++) {
                assertEquals(i == command, tip.findViewById(panels[i]).getVisibility() == View.VISIBLE);
            }
        }

        ActIntroduce main = open(0);
        assertTrue(SharedPrefsSettings.getInstance(main).isShowFlashmain());
        main.findViewById(R.id.imgBtnIntroduceCancel).performClick();
        assertTrue(main.isFinishing());
        assertFalse(SharedPrefsSettings.getInstance(main).isShowFlashmain());
        ActIntroduce system = open(1);
        system.findViewById(R.id.imgBtnIntroduceCancel).performClick();
        assertFalse(SharedPrefsSettings.getInstance(system).isShowFlashSystem());
    }
}
