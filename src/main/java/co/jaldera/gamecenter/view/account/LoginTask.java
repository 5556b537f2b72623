/*
 * Runs one login attempt from the presenter's queue. It checks the fields, shows loading, then
 * sends a LoginRequest whose reply LoginCallback handles.
 */
package co.jaldera.gamecenter.view.account;

import android.text.TextUtils;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.request.LoginRequest;

final class LoginTask extends QueuedTask {

    final LoginPresenter presenter;

    private final String uuid;

    final String pwd;

    LoginTask(LoginPresenter presenter, TaskQueue taskQueue, String uuid, String pwd) {
        super(taskQueue);
        this.presenter = presenter;
        this.uuid = uuid;
        this.pwd = pwd;
    }

    @Override
    protected final void execute() {
        // The account is checked before the password. Either failure is reported and the task
        // leaves the queue at once, because no request is sent.
        if (TextUtils.isEmpty(uuid)) {
            presenter.view.onUuidEmpty();
            removeFromQueue();
        } else if (TextUtils.isEmpty(pwd)) {
            presenter.view.showUuidEmptyError();
            removeFromQueue();
        } else {
            presenter.view.onDismiss();
            // The handle is kept so that cancel() can stop the request while it is still in
            // flight.
            this.cancelHandle = new LoginRequest(uuid, pwd).load(new LoginCallback(this));
        }
    }

    private Cancelable cancelHandle = null;

    @Override
    public final void cancel() {
        super.cancel();
        if (null != cancelHandle) {
            cancelHandle.cancel();
            // Cleared so that a second cancel does not repeat the call.
            cancelHandle = null;
        }
    }

}
