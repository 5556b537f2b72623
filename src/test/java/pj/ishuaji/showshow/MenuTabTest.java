package pj.ishuaji.showshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pj.ishuaji.R;
import stubs.server.StubServer;

/** Job 2: the show-show tab lists the menu; a "new" badge stays until its item is opened. */
@RunWith(RobolectricTestRunner.class)
public class MenuTabTest {

    private static View row(ViewGroup menus, String title) {
        for (int i = 0; i < menus.getChildCount(); i++) {
            TextView label = (TextView) menus.getChildAt(i).findViewById(R.id.itemTitle);
            if (title.equals(label.getText().toString())) {
                return menus.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void newBadgeClearsOnceOpened() {
        StubServer.start();
        ActShowShow tab = Robolectric.setupActivity(ActShowShow.class);
        View gameCenter = row((ViewGroup) tab.findViewById(R.id.layout_menus), "游戏中心");
        assertNotNull(gameCenter);
        assertEquals(View.VISIBLE, gameCenter.findViewById(R.id.item_menu_tag_new).getVisibility());
        View clean = row((ViewGroup) tab.findViewById(R.id.layout_menus), "清理垃圾");
        assertEquals(View.GONE, clean.findViewById(R.id.item_menu_tag_new).getVisibility());

        gameCenter.performClick();
        Intent started = shadowOf(tab).getNextStartedActivity();
        assertEquals("co.jaldera.gamecenter.view.main.ActMain", started.getComponent().getClassName());

        ActShowShow again = Robolectric.setupActivity(ActShowShow.class);
        View badge = row((ViewGroup) again.findViewById(R.id.layout_menus), "游戏中心").findViewById(R.id.item_menu_tag_new);
        assertTrue(badge.getVisibility() != View.VISIBLE);
    }
}
