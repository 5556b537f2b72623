/*
 * Login callbacks that LoginFragment implements; NO_OP is the do-nothing view a stopped
 * LoginPresenter reports to.
 */
package co.jaldera.gamecenter.view.account;

import co.jaldera.gamecenter.view.common.listener.LoadListener;

/**
 * 登录界面回调
 * 
 */
interface LoginView extends LoadListener {

    void onUuidEmpty();

    void showUuidEmptyError();

    void onLoginSuccess();

    LoginView NO_OP = new NoOpLoginView();

}
