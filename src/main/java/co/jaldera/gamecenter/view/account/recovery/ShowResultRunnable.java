/*
 * Reads uuid and ssid from the fragment's arguments and hands a new ModifyPwdFragment built from
 * them to onChanged. It then restores the form, so the verify screen is not left in its loading
 * state.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.view.View;

final class ShowResultRunnable implements Runnable {
    final VerifyAnswerFragment fragment;

    ShowResultRunnable(VerifyAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        String uuid = fragment.getUuid();
        String ssid = fragment.getSsid();

        fragment.onChanged(ModifyPwdFragment.newInstance(uuid, ssid), false);

        fragment.loadedGroup.setVisibility(View.VISIBLE);
        fragment.loadingWidget.setVisibility(View.GONE);
    }
}
