/*
 * Forwards a superuser entry tap to ActTools.onSuccess, which chooses the screen to open.
 */
package pj.ishuaji.tools;

import android.view.View;
import android.view.View.OnClickListener;

/** 按钮点击监听器 */
final class SuperUserClickListener implements OnClickListener {
	final ActTools tools;

	SuperUserClickListener (ActTools p) {
		tools = p;
	}

	@Override
	public final void onClick(View v) {
		tools.onSuccess();
	}
}
