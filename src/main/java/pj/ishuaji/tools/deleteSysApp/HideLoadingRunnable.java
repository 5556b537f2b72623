/*
 * Switches the delete screen to its empty state: dismisses the presenter's loading dialog, drops
 * the adapter, hides the list area and shows the no-apps message.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.view.View;

import pj.ishuaji.R;

/** 清空列表适配器，隐藏列表区域并显示提示 */
final class HideLoadingRunnable implements Runnable {

    final ActDeleteSystemApk activity;

    HideLoadingRunnable(final ActDeleteSystemApk activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.presenter.loadingDialog.dismiss();
        this.activity.adapter = null;
        this.activity.findViewById(R.id.ll_app_list).setVisibility(View.GONE);
        this.activity.findViewById(R.id.no_apps_found_message).setVisibility(
                View.VISIBLE);
    }
}
