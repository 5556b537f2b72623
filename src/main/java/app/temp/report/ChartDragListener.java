/*
 * Lets the user slide a view sideways by finger: each move shifts it by the pointer's horizontal
 * travel, and the move is applied only while the view's new left edge stays strictly between -50
 * and 50 pixels.
 */
package app.temp.report;

import android.view.MotionEvent;
import android.view.View;

final class ChartDragListener implements View.OnTouchListener {
	int newLeft;
	int newRight;
	int startLeft;
	int startTop;
	int lastX;
	int lastY;
	final TempChartView chart;

	ChartDragListener(TempChartView chart) {
		this.chart = chart;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = (int) event.getRawX();
			lastY = (int) event.getRawY();
			this.startLeft = v.getLeft();
			this.startTop = v.getTop();
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) event.getRawX() - lastX;

			this.newLeft = dx + v.getLeft();
			this.newRight = dx + v.getRight();
			int top = v.getTop();
			int bottom = v.getBottom();
			// Horizontal drag only, limited to 50 pixels either way
			if (newLeft < 50 && newLeft > -50) {
				v.layout(newLeft, top, newRight, bottom);
				// The anchor advances only on accepted moves, so a rejected move's distance
				// carries into the next one.
				lastX = (int) event.getRawX();
				lastY = (int) event.getRawY();
			}
			break;
		}
		return true;
	}
}
