/*
 * Opens the registration agreement by firing an ACTION_VIEW intent from RegistFragment's activity.
 * Nothing is started while that activity is finishing.
 */
package co.jaldera.gamecenter.view.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

final class OpenAgreementRunnable implements Runnable {
    
    final RegistFragment fragment;
    
    OpenAgreementRunnable(RegistFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(""));
        Activity activity = fragment.getActivity();
        if (!activity.isFinishing()) {
            activity.startActivity(intent);
        }
    }

}
