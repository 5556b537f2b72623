/*
 * Hides RegistFragment's form and shows its loading widget. It is posted by onDismiss, as the
 * registration counterpart of ShowLoadingRunnable.
 */
package co.jaldera.gamecenter.view.account;

import android.view.View;

final class ShowRegistLoadingRunnable implements Runnable {
    
    final RegistFragment fragment;
    
    ShowRegistLoadingRunnable(RegistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadedView.setVisibility(View.GONE);
        fragment.loadingView.setVisibility(View.VISIBLE);
    }

}
