/*
 * Runs after the server accepts the question and answer. It shows a success toast, records in the
 * shared AccountManager that the account is protected, and then leaves the screen via goBack.
 */
package co.jaldera.gamecenter.view.account.protection;

import co.jaldera.gamecenter.StringResources;
import co.jaldera.gamecenter.utils.account.AccountManager;

final class ShowModifySuccessRunnable implements Runnable {

    final ProtectionFragment fragment;

    ShowModifySuccessRunnable(ProtectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showToast(StringResources.frag_protection_txt_modify_success);

        AccountManager manager = AccountManager.getInstance();
        manager.markProtected();

        fragment.goBack();
    }
}
