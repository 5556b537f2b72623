package co.jaldera.gamecenter.view.account;

import android.view.View;

import co.jaldera.gamecenter.utils.FragmentNavigator;

final class HideRegistLoadingRunnable implements Runnable {

    final RegistFragment fragment;

    HideRegistLoadingRunnable(RegistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The account exists now: the form comes back and the info page takes this page's place.
        fragment.loadedView.setVisibility(View.VISIBLE);
        fragment.loadingView.setVisibility(View.GONE);
        FragmentNavigator.navigateToEdit(fragment, false, true);
    }
}
