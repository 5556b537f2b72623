/*
 * Fills the work spinner from the loaded list, then reveals the form in place of the loading
 * indicator.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import android.view.View;

import java.util.List;

final class ShowWorkListRunnable implements Runnable {
	
	final EditInfoFragment fragment;
	private final List workList;
	
	
	ShowWorkListRunnable(EditInfoFragment fragment, List model) {
		this.fragment = fragment;
		this.workList = model;
	}

	@Override
	public final void run() {
		// SpinnerWork shows this title above its dialog list; the adapter is built with the
		// fragment's activity.
		this.fragment.workSpinner.setTitle("请选择职业:");
		this.fragment.workSpinner.setAdapter(new WorkAdapter(this.fragment.getActivity(), this.workList));
		this.fragment.loadedGroup.setVisibility(View.VISIBLE);
		this.fragment.loadingWidget.setVisibility(View.GONE);
	}
}
