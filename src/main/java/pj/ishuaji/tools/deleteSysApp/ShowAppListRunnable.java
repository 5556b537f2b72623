/*
 * Fills the delete screen once the apps are loaded. It dismisses the loading dialog, refreshes the
 * count text, binds a new AppListAdapter over the given list and routes item clicks to the
 * activity. It then hides the no-apps message and shows the list and the buttons.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.view.View;
import android.widget.ListView;

import pj.ishuaji.R;

import java.util.List;

/**
 * 用加载好的应用填充列表并显示
 */
final class ShowAppListRunnable implements Runnable {

    final ActDeleteSystemApk activity;

    private final List apps;

    ShowAppListRunnable(final ActDeleteSystemApk activity, final List apps) {
        this.activity = activity;
        this.apps = apps;
    }

    public final void run() {
        this.activity.presenter.loadingDialog.dismiss();
        this.activity.updateCountText();
        this.activity.listView = (ListView) this.activity
                .findViewById(R.id.pinyin_apk_list);
        // A new adapter over the list passed in replaces any earlier one each time this runs.
        this.activity.adapter = new AppListAdapter(this.activity, this.apps);
        this.activity.listView.setAdapter(this.activity.adapter);
        // Passing the activity here requires it to implement the item-click listener.
        this.activity.listView.setOnItemClickListener(this.activity);
        this.activity.findViewById(R.id.no_apps_found_message)
                .setVisibility(View.GONE);
        this.activity.findViewById(R.id.ll_app_list).setVisibility(
                View.VISIBLE);
        this.activity.findViewById(R.id.buttons).setVisibility(View.VISIBLE);
    }
}
