/*
 * Hides the loading indicator and shows the form; posted through showEmpty each time a submit task
 * leaves the queue.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import android.view.View;

final class ShowContentRunnable implements Runnable {
	
	final EditInfoFragment fragment;

	
	ShowContentRunnable(EditInfoFragment fragment) {
		this.fragment = fragment;
	}

	
	@Override
	public final void run() {
		this.fragment.loadedGroup.setVisibility(View.VISIBLE);
		this.fragment.loadingWidget.setVisibility(View.GONE);
	}
}
