/*
 * Runnable posted to a needle view. It rotates the needle from 0 to the given angle over two
 * seconds with a linear interpolator.
 */
package pj.ishuaji.tools.sysinfo;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

final class NeedleRotator implements Runnable {
	final ActSysInfo activity;
	private final float angle;
	private final ImageView needle;

	NeedleRotator(ActSysInfo activity, float f,ImageView iv) {
		this.activity = activity;
		this.angle = f;
		this.needle=iv;
	}

	@Override
	public final void run() {
		// 计算旋转轴
		activity.pivotX = this.needle.getWidth() / 2 ;            //旋转轴的X坐标
	    // The pivot Y is the full height, so the needle swings about its bottom edge.
	    activity.pivotY = this.needle.getHeight();                   //旋转轴的Y坐标
	    
	    // Each run starts again from 0 degrees rather than from the previous angle.
	    RotateAnimation ra = new RotateAnimation( 0,this.angle,activity.pivotX,activity.pivotY);
	    ra.setDuration(2000);
	    // fillAfter keeps the needle at the final angle after the animation ends.
	    ra.setFillAfter(true);
	    ra.setInterpolator(new LinearInterpolator());  
	    this.needle.startAnimation(ra);
	}

}
