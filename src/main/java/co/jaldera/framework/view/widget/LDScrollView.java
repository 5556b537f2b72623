/*
 * ScrollView that reports reaching the top or bottom, and reports the start and end of scrolling
 * to OnScrollListener implementations. onDraw compares the scroll offset with the previous frame
 * to set isScrolling. Touch moves call checkScrollEdge, which re-posts itself every 200 ms through
 * EdgeCheckRunnable while scrolling continues and no edge has been hit. disable sets detached and
 * clears pending checks, so the polling stops for good.
 */
package co.jaldera.framework.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LDScrollView extends ScrollView {
	/**
	 * Starts as ScrollListener.DEFAULT and is never null, so the edge callbacks need no null
	 * checks.
	 */
	private ScrollListener											listener = ScrollListener.DEFAULT;
	
	private Handler																handler = null;
	private boolean															isScrolling = false, atEdge = false, detached = false;
	private int																	lastScrollY = -1;
	
	public LDScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHandler();
	}
	
	public LDScrollView(Context context) {
		super(context);
		initHandler();
	}
	
	private void initHandler() {
		handler = new Handler();
	}
	
	final void checkScrollEdge() {
		final int scrollY = getScrollY();
		if (scrollY == 0) { // 到顶
			listener.onScrollTop();
			atEdge = true;
		}else if ((scrollY + getHeight()) >= (getChildAt(0).getMeasuredHeight() - 100)) { // 到底
			listener.onScrollBottom();
			atEdge = true;
		}
		
		// 仍在滚动且未到边缘时继续检查
		if (isScrolling && !atEdge && !detached) handler.postDelayed(new EdgeCheckRunnable(LDScrollView.this), 200L);
		else {
			if (!isScrolling && listener instanceof OnScrollListener) ((OnScrollListener) listener).onScrollIdle();
			// Clears every pending check, ending the polling loop until the next touch move starts
			// it again.
			handler.removeCallbacksAndMessages(null);
		}
	}
	
	public final void disable() {
		detached = true;
		handler.removeCallbacksAndMessages(null);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final int scrollY = getScrollY();
		// A changed offset since the last draw means scrolling; the first change fires
		// onScrollStart once and re-arms edge reporting by clearing atEdge.
		if (lastScrollY != scrollY) {
			if (!isScrolling && listener instanceof OnScrollListener) ((OnScrollListener) listener).onScrollStart();
			isScrolling = true;
			atEdge = false;
		}else {
			isScrolling = false;
		}
		lastScrollY = scrollY;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			checkScrollEdge();
			break;
		}
		return super.onTouchEvent(ev);
	}
	
	//===================== 滚动监听 ======================
	
	public void setOnScrollListener(ScrollListener listener) {
		// A null listener is replaced by DEFAULT, keeping the field non-null.
		this.listener = listener == null ? ScrollListener.DEFAULT : listener;
	}
}
