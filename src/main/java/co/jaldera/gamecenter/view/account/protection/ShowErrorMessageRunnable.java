package co.jaldera.gamecenter.view.account.protection;

import android.view.View;

final class ShowErrorMessageRunnable implements Runnable {

    final ProtectionFragment fragment;
    private final String msg;

    ShowErrorMessageRunnable(ProtectionFragment fragment, String msg) {
        this.fragment = fragment;
        this.msg = msg;
    }

    @Override
    public final void run() {
        // Shows the given message and brings the form back from the loading state.
        fragment.showToast(msg);
        fragment.loadedGroup.setVisibility(View.VISIBLE);
        fragment.loadingWidget.setVisibility(View.GONE);
    }
}
