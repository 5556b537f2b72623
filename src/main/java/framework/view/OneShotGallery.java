/*
 * Gallery that turns any fling into a single step, so a swipe moves at most one item however fast
 * it is. It ignores the velocity and sends a left or right D-pad key depending on the direction.
 */
package framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 每次滑动只切换一项
 * */
public final class OneShotGallery extends Gallery {
	
	public OneShotGallery(final Context context) { 
		super(context); 
	}
	
	public OneShotGallery(final Context context, final AttributeSet attrs) { 
		super(context, attrs); 
	}
	
	public OneShotGallery(
			final Context context,
			final AttributeSet attrs,
			final int defStyle) { 
		super(context, attrs, defStyle); 
	}
	
	@Override
	public final boolean onFling(
			final MotionEvent e1,
			final MotionEvent e2, 
			final float velocityX, 
			final float velocityY) {
		// A finger moving right (e2 to the right of e1) sends DPAD_LEFT, which selects the
		// previous item; any other fling sends DPAD_RIGHT. Returning true marks the fling as
		// handled.
		final boolean keyCode = e2.getX() > e1.getX();
		onKeyDown(keyCode ? KeyEvent.KEYCODE_DPAD_LEFT : 
			KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}

}
