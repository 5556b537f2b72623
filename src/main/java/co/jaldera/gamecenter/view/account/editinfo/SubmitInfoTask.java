/*
 * Checks the entered name and, if it is present, sends it with the gender and work type, keeping
 * the request so it can be cancelled. The removeFromQueue override is the shared exit for the
 * empty-name case and for both callback paths, and it restores the form.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import android.text.TextUtils;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.model.Gender;
import co.jaldera.gamecenter.utils.request.SubmitInfoRequest;

final class SubmitInfoTask extends QueuedTask {
	
	final EditInfoPresenter presenter;
	private final String name;
	private final Gender gender;
	private final int workType;
	private Cancelable currentRequest = null;
	
	
	SubmitInfoTask(EditInfoPresenter presenter, TaskQueue taskQueue, String uuid, Gender gender, int workType) {
		super(taskQueue);
		this.presenter = presenter;
		this.name = uuid;
		this.gender = gender;
		this.workType = workType;
	}
	
	@Override
	public final void cancel() {
		super.cancel();
		if (this.currentRequest != null) {
			this.currentRequest.cancel();
			this.currentRequest = null;
		}
	}
	
	@Override
	protected final void execute() {
		// A null or empty name never reaches the network: the toast is shown and the task ends at
		// once.
		if (TextUtils.isEmpty(name)) {
			presenter.view.showUuidEmptyError();
			this.removeFromQueue();
		} else {
			presenter.view.onDismiss();
			currentRequest = (new SubmitInfoRequest(name, gender, workType)).send(new SubmitInfoCallback(this));
		}
	}
	
	
	@Override
	public final void removeFromQueue() {
		super.removeFromQueue();
		// Clearing the reference means a later cancel skips a request that has already finished.
		this.currentRequest = null;
		presenter.view.showEmpty();
	}
}
