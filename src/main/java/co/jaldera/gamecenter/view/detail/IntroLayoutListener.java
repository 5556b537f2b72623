/*
 * Decides, once, after the description is first laid out, whether the expand control is needed.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;
import android.view.ViewTreeObserver;

final class IntroLayoutListener  implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final DetailFragment fragment;
	
	boolean notified = false;
	
	IntroLayoutListener(DetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onGlobalLayout() {
		if (!notified) {
			notified = true;
			// The line count is read at full length before the 4-line clamp; more than 4 lines
			// shows descView, otherwise descView is hidden.
			int lines = fragment.introText.getLineCount();
			fragment.introText.setMaxLines(4);
			if (lines > 4) {
				fragment.descView.setVisibility(View.VISIBLE);
			} else {
				fragment.descView.setVisibility(View.GONE);
			}
		}
		// Removes itself after the call, so the check runs once.
		fragment.introText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

}
