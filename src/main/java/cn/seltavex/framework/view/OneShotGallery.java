/*
 * Replaces the base Gallery's velocity-based fling with a single directional key press, so each
 * fling moves the selection by exactly one item, and returning true keeps the base fling from
 * running.
 */
package cn.seltavex.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * A <code>Gallery</code> that moves by one item per fling.
 */
public final class OneShotGallery extends Gallery {
	public OneShotGallery(Context context) {
		super(context);
	}

	public OneShotGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OneShotGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A finger that ends to the right of where it started asks for the previous item.
		boolean toLeft = e2.getX() > e1.getX();
		onKeyDown(toLeft ? KeyEvent.KEYCODE_DPAD_LEFT
				: KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}
}
