package co.jaldera.gamecenter.view.about;

import com.umeng.update.UmengUpdateAgent;

/**
 * The about page's button: asks for a newer version of the game center.
 */
final class AboutRunnable implements Runnable {
    final AboutFragment fragment;

    AboutRunnable(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() != null) {
            UmengUpdateAgent.setUpdateOnlyWifi(false);
            UmengUpdateAgent.update(fragment.getActivity());
        }
    }
}
