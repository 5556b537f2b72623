/*
 * A GL renderer that draws nothing. When the surface is created, it reads the GL renderer, vendor
 * and version strings and passes them to ActSysInfo.showGlInfo, which moves them to the UI thread.
 */
package pj.ishuaji.tools.sysinfo;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GlInfoRenderer implements GLSurfaceView.Renderer {

	@Override
	public final void onDrawFrame(GL10 gl) {
		
	}

	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height) {
		
	}

	private final ActSysInfo activity;

	public GlInfoRenderer(ActSysInfo activity) {
		this.activity = activity;
	}

	@Override
	public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Runs on the GL thread while the new context is current, which glGetString needs in order
		// to return these strings.
		String render=gl.glGetString(GL10.GL_RENDERER);
		String vender=gl.glGetString(GL10.GL_VENDOR);
		String version=gl.glGetString(GL10.GL_VERSION);
		this.activity.showGlInfo(render,vender,version);
		
	}

}
