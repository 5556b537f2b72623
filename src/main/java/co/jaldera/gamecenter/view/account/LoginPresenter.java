/*
 * Queues LoginTasks for LoginFragment and holds the view they report to. stop swaps in NO_OP, so
 * tasks finishing later update no fragment.
 */
package co.jaldera.gamecenter.view.account;

import co.jaldera.framework.async.TaskQueue;

final class LoginPresenter extends TaskQueue {

    LoginView view = LoginView.NO_OP;

    LoginPresenter(LoginFragment view) {
        super(view);
        this.view = view;
    }

    @Override
    public final void stop() {
        super.stop();
        view = LoginView.NO_OP;
    }

    final void login(String uuid, String pwd) {
        enqueue(new LoginTask(this, this, uuid, pwd));
    }

}
