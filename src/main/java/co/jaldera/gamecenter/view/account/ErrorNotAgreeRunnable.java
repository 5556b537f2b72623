/*
 * Shows the not-agreed message on RegistFragment, passing the resource id straight to showToast.
 * It is posted when register is pressed with the agreement box unticked.
 */
package co.jaldera.gamecenter.view.account;

import co.jaldera.gamecenter.StringResources;

final class ErrorNotAgreeRunnable implements Runnable {
    
    final RegistFragment fragment;
    
    ErrorNotAgreeRunnable(RegistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showToast(StringResources.frag_regist_error_not_agree);
    }

}
