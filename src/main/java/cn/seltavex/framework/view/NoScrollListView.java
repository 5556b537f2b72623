package cn.seltavex.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * <code>NoScrollListView</code> measures itself tall enough for all of its
 * rows, so it never scrolls by itself.
 */
public final class NoScrollListView extends ListView {
	public NoScrollListView(Context context) {
		super(context);
	}

	public NoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits the 30 size bits of a MeasureSpec,
		// so AT_MOST lets ListView add up the height of every row.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
