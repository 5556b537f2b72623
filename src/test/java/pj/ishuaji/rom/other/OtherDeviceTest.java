package pj.ishuaji.rom.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import pj.ishuaji.R;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.rom.download.ActDownloadRom;
import stubs.server.StubServer;
import pj.ishuaji.game.StoreScreens;

/**
 * Job 2: "other model" on the net tab -> manufacturers -> that maker's phones -> the chosen phone's
 * ROMs; an unknown manufacturer goes back to the manufacturer list with a toast, and a failed manufacturer list closes with one.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherDeviceTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    private static Callable<Boolean> rows(final LinearLayout rows, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return rows.getChildCount() == count;
            }
        };
    }

    @Test
    public void pickAnotherPhone() throws Exception {
        ShadowBuild.setModel("GT-I9300");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDownloadRom.class);
        intent.putExtra("PJ.ISHUAJI.EXTRA.TYPE", 1);
        ActDownloadRom roms = Robolectric.buildActivity(ActDownloadRom.class, intent).setup().get();
        roms.findViewById(R.id.show_facility).performClick();

        ActFacList makers = StoreScreens.follow(roms, ActFacList.class);
        LinearLayout makerRows = (LinearLayout) makers.findViewById(R.id.layout_fac_item_list);
        // the first row is every maker, then the makers the server names
        StoreScreens.await(rows(makerRows, 5), 10000);
        assertEquals("小米", ((TextView) makerRows.getChildAt(2).findViewById(R.id.tv_item_name)).getText().toString());
        makerRows.getChildAt(2).performClick();

        ActDevList phones = StoreScreens.follow(makers, ActDevList.class);
        LinearLayout phoneRows = (LinearLayout) phones.findViewById(R.id.layout_fac_item_list);
        StoreScreens.await(rows(phoneRows, 1), 10000);
        assertEquals("MI 2", ((TextView) phoneRows.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());
        phoneRows.getChildAt(0).performClick();

        AppSettings settings = SharedPrefsSettings.getInstance(phones);
        assertFalse(settings.isReadMobileTypeFromDevice());
        ActDownloadRom chosen = StoreScreens.follow(phones, ActDownloadRom.class);
        chosen.findViewById(R.id.tab_net).performClick();
        final ListView list = (ListView) chosen.findViewById(R.id.list);
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 6;
            }
        }, 10000);
        assertTrue(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.rom_name))
                .getText().toString().startsWith("小米 2"));
    }

    @Test
    public void unknownMakerOrFailedListGoesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDevList.class);
        intent.putExtra(ActDevList.sortIdExtra, "99");
        intent.putExtra(ActDevList.sortNameExtra, "nobody");
        final ActDevList phones = Robolectric.buildActivity(ActDevList.class, intent).setup().get();
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return phones.isFinishing();
            }
        }, 10000);
        assertEquals("加载失败，请重试", ShadowToast.getTextOfLatestToast());
        StoreScreens.follow(phones, ActFacList.class);

        // the manufacturer list's own request fails: the reply is empty
        final ActFacList makers = Robolectric.buildActivity(ActFacList.class).setup().get();
        makers.onSortListLoaded("");
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return makers.isFinishing();
            }
        }, 10000);
        assertEquals("加载失败，请重试", ShadowToast.getTextOfLatestToast());
    }
}
