package co.jaldera.gamecenter.view.about;

import android.app.Activity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import co.jaldera.framework.utils.common.ToastUtils;
import co.jaldera.gamecenter.StringResources;

/**
 * The about page's button: asks for a newer version of the game center and answers the user:
 * the update dialog, "already latest", or the network failure.
 */
final class AboutRunnable implements Runnable, UmengUpdateListener {
    final AboutFragment fragment;

    AboutRunnable(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() != null) {
            UmengUpdateAgent.setUpdateOnlyWifi(false);
            UmengUpdateAgent.setUpdateListener(this);
            UmengUpdateAgent.update(fragment.getActivity());
        }
    }

    @Override
    public final void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        UmengUpdateAgent.setUpdateListener(null);
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // Umeng's status codes: 0 a newer version, 1 none, 3 no answer.
        if (updateStatus == 0) {
            UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
        } else if (updateStatus == 1) {
            ToastUtils.show(activity, "已是最新版本");
        } else {
            ToastUtils.show(activity, StringResources.UMBreak_Network);
        }
    }
}
