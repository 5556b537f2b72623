package co.jaldera.framework.view.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Moving at the bottom of the content tells the listener the bottom was reached, which the game
 * center's lists take as the request for their next page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LDScrollViewTest {

    @Test
    public void moveAtTheBottomReportsBottom() {
        LDScrollView scrollView = new LDScrollView(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        content.setMinimumHeight(2000);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2000));
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 100, 300);
        final StringBuffer events = new StringBuffer();
        scrollView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollTop() {
                events.append("top ");
            }

            @Override
            public void onScrollBottom() {
                events.append("bottom ");
            }

            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScrollIdle() {
                events.append("idle ");
            }
        });

        scrollView.scrollTo(0, 1700);
        long now = SystemClock.uptimeMillis();
        MotionEvent move = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 150, 0);
        scrollView.onTouchEvent(move);
        move.recycle();

        assertEquals("bottom idle ", events.toString());
    }
}
