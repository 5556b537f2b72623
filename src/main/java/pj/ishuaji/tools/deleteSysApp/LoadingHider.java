package pj.ishuaji.tools.deleteSysApp;
import android.view.View;

import pj.ishuaji.R;

final class LoadingHider implements Runnable {
    final ActRestoreSystemApk activity;

    LoadingHider(ActRestoreSystemApk activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.presenter.loadingDialog.dismiss();
        this.activity.adapter = null;
        this.activity.findViewById(R.id.rl_res_view).setVisibility(View.GONE);
        this.activity.findViewById(R.id.rl_loading_view).setVisibility(View.VISIBLE);
    }
}
