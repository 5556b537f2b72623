/*
 * Queue for the screen's two network tasks. The fragment serves both as the queue's owner and as
 * the view that the tasks and their callbacks report to through the view field.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.model.Gender;

final class EditInfoPresenter extends TaskQueue {
	
	EditInfoView view;

	
	EditInfoPresenter(EditInfoFragment fragment) {
		super(fragment);
		this.view = fragment;
	}
	
	
	final void submitInfo(String uuid, Gender gender, int work) {
		this.enqueue(new SubmitInfoTask(this, this, uuid, gender, work));
	}
	
	final void loadWorkList() {
		this.enqueue(new LoadWorkListTask(this, this));
	}
}
