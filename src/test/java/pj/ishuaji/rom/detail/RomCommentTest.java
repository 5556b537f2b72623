package pj.ishuaji.rom.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pj.ishuaji.R;
import stubs.server.StubServer;
import pj.ishuaji.game.StoreScreens;

/**
 * Job 3, comments: the detail page of a ROM lists its comments; a posted comment is listed back
 * first; a second comment from the same page is refused with a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class RomCommentTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void postedCommentIsListedBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActRomDetail.class);
        intent.putExtra("id", 2002L);
        intent.putExtra("iconUrl", "http://files.example/icons/rom_2002.png");
        final ActRomDetail detail = Robolectric.buildActivity(ActRomDetail.class, intent).setup().get();
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(R.id.version_detail_frame).getVisibility() == View.VISIBLE;
            }
        }, 10000);
        assertEquals("三星 Galaxy Note2 开发版 2",
                ((TextView) detail.findViewById(R.id.version_detail_rom_name)).getText().toString());

        final LinearLayout comments = (LinearLayout) detail.findViewById(R.id.version_comment_content);
        detail.findViewById(R.id.version_comment).performClick();
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return comments.getChildCount() > 0;
            }
        }, 10000);
        final int before = comments.getChildCount();

        StubServer.clearRequests();
        ((EditText) detail.findViewById(R.id.edit_comment)).setText("刷完很稳，续航也好");
        detail.findViewById(R.id.comment_button).performClick();
        StubServer.awaitRequest("/comment/submit2", 10000);
        detail.findViewById(R.id.version_comment).performClick();
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return comments.getChildCount() == before + 1;
            }
        }, 10000);
        assertEquals("刷完很稳，续航也好", ((TextView) comments.getChildAt(0)
                .findViewById(R.id.version_detail_comment_contect)).getText().toString());

        StubServer.clearRequests();
        detail.findViewById(R.id.comment_button).performClick();
        assertEquals("亲，你已经评论过了哦！", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertNull(StubServer.lastRequest("/comment/submit2"));
    }
}
