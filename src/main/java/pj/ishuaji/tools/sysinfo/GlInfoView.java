/*
 * A GL surface whose only role is to install a GlInfoRenderer, so the GL strings can be queried
 * once the surface exists.
 */
package pj.ishuaji.tools.sysinfo;

import android.opengl.GLSurfaceView;

public final class GlInfoView extends GLSurfaceView {
    GlInfoRenderer renderer;

	public GlInfoView(ActSysInfo activity) {
		super(activity);
		renderer = new GlInfoRenderer(activity);
		setRenderer(renderer);
	}
}
