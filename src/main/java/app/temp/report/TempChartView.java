/*
 * Plots up to twelve temperature records on a 0–100℃ grid: a blue line of each record's
 * temperature and, when a CPU temperature can be read, a green line of its CPU temperature, with
 * each record's time under its point. While attached, a background thread requests a redraw every
 * second, so changes to the held record list appear; touches drag the chart sideways.
 */
package app.temp.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pj.ishuaji.temp.TempReader;

public final class TempChartView extends View implements Runnable {
	private Paint paint = null;
	Context context;
	boolean invalidated = false;
	boolean active = false;
	float maxTemp = 0.0F;
	float minTemp = 0.0F;
	View.OnTouchListener touchListener = new ChartDragListener(this);
	int width;
	int height;
	private List records;
	private Thread redrawThread;

	public TempChartView(Context context, int width, int height,
			List records) {
		super(context);
		this.width = width;
		this.height = height;
		this.context = context;
		this.records = records;

		this.paint = new Paint();
		// onAttachedToWindow starts another thread only if this one is missing or dead.
		redrawThread = new Thread(this);
		redrawThread.start();

		// Fills the parent's width (-1) and takes 11/24 of the given height, e.g. 480 gives 220.
		setLayoutParams(new ViewGroup.LayoutParams(-1, height * 11 / 24));
		setOnTouchListener(touchListener);

	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(0);
		paint.setAntiAlias(true);
		paint.setColor(Color.GRAY);
		paint.setStyle(Paint.Style.STROKE);

		// E.g. height 480: bgHeight 240, unit 20; horizontal lines at y 200 up to 0 span x 20–240,
		// and vertical lines at x 20–240 span y 0–200.
		float bgHeight = height / 2.0F;
		float bgLineHeight = bgHeight / 12;
		float bgLineWidth = bgHeight / 12;
		for (int i = 0; i < 11; i++) {
			canvas.drawLine(bgLineHeight, bgHeight - bgLineWidth * (i + 2),
					12 * bgLineHeight, bgHeight - bgLineWidth * (i + 2), paint);
		}
		for (int i = 0; i < 12; i++) {
			canvas.drawLine(bgLineHeight + i * bgLineHeight, 0.0F, bgLineHeight
					+ i * bgLineHeight, bgHeight - bgLineHeight * 2, paint);
		}

		// Widens maxTemp and minTemp over all records and never resets them; a temp that is not
		// integer text throws.
		for (int i = 0; i < this.records.size(); i++) {
			int temp = Integer.valueOf(
					((TempRecord) this.records.get(i)).temp).intValue();
			if (temp > this.maxTemp)
				this.maxTemp = temp;
			if (temp < this.minTemp)
				this.minTemp = temp;
		}
		for (int i = 0; i < 11; i++)
			if (this.width == 320) {
				paint.setTextSize(8.0F);
				canvas.drawText(i * 10 + "℃", 0
						, bgHeight - bgLineWidth * (i + 2), paint);
			} else {
				canvas.drawText(i * 10 + "℃", 0
						, bgHeight - bgLineWidth * (i + 2), paint);
			}
			for (int i = 1; i <= 12; i++) {
				// Record i-1's time goes under vertical line i, for i up to the record count, at
				// most 12.
				if (this.records.size() + 1 > i) {
					if (this.width == 320)
						paint.setTextSize(8.0F);
					canvas
							.drawText(
									((TempRecord) this.records.get(i - 1)).time,
									bgLineWidth * i - 15.0F, bgHeight
											- bgLineWidth - 5.0F, this.paint);
				}
			}
			if (this.records.size() > 1) {
				Paint tp = new Paint();
				tp.setStrokeWidth(4.0F);
				tp.setAntiAlias(true);
				tp.setColor(Color.parseColor("#00ccff"));
				for (int i = 1; i < 12; i++) {
					// Joins record i-1 to record i with y = (10 - temp/10) * unit, so 40 gives
					// 120, on the 40℃ line.
					if (this.records.size() > i)
						canvas
								.drawLine(
										bgLineHeight * i,
										(10.0F - Float
												.valueOf(
														((TempRecord) this.records
																.get(i - 1)).temp)
												.floatValue() / 10.0F)
												* bgLineHeight,
										bgLineHeight * (i + 1),
										(10.0F - Float
												.valueOf(
														((TempRecord) this.records
																.get(i)).temp)
												.floatValue() / 10.0F)
												* bgLineHeight, tp);
				}
				// A new reader is asked on each draw; -1 skips the green line.
				if (new TempReader(this.context).detectCpuTemp() != -1) {
					Paint tpCpu = new Paint();
					tpCpu.setStrokeWidth(4.0F);
					tpCpu.setAntiAlias(true);
					tpCpu.setColor(Color.GREEN);
					for (int i = 1; i < 12; i++) {
						if (this.records.size() > i)
							canvas
									.drawLine(
											bgLineHeight * i,
											(10.0F - Float
													.valueOf(
															((TempRecord) this.records
																	.get(i - 1)).cpuTemp)
													.floatValue() / 10.0F)
													* bgLineHeight,
											bgLineHeight * (i + 1),
											(10.0F - Float
													.valueOf(
															((TempRecord) this.records
																	.get(i)).cpuTemp)
													.floatValue() / 10.0F)
													* bgLineHeight, tpCpu);
					}
				}
			}
	}

	@Override
	public final void run() {
		while (!Thread.currentThread().isInterrupted()) {
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException localInterruptedException) {
				// Restoring the interrupt flag ends the loop after one final postInvalidate.
				Thread.currentThread().interrupt();
			}
			postInvalidate();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (redrawThread == null || !redrawThread.isAlive()) {
			redrawThread = new Thread(this);
			redrawThread.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (redrawThread != null) {
			redrawThread.interrupt();
			redrawThread = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public final void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
	}

}
