/*
 * Runs when the account refresh started after a code 1 response reports back, and tells the view
 * that the submit succeeded.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import co.jaldera.framework.view.ResultCallback;

final class SubmitSuccessCallback implements ResultCallback {
    
    final SubmitInfoTask task;
    
    
    SubmitSuccessCallback(SubmitInfoTask task) {
        this.task = task;
    }
    
    @Override
    public final void onResult(boolean success, Object nothing) {
        this.task.presenter.view.onSubmitSuccess();
    }
}
