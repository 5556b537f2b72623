package pj.ishuaji.tools.deleteSysApp;

import android.widget.ListView;
import android.view.View;

import java.util.List;

import pj.ishuaji.R;

final class ListPopulator implements Runnable {
    final ActRestoreSystemApk activity;
    private final List apps;

    ListPopulator(ActRestoreSystemApk activity, List restoreInfos) {
        this.activity = activity;
        this.apps = restoreInfos;
    }

    @Override
    public final void run() {
        this.activity.presenter.loadingDialog.dismiss();
        if (this.activity.totalCount != 0) {
            this.activity.updateCountText();
            this.activity.listView = (ListView) this.activity.findViewById(R.id.listView);
            this.activity.adapter = new AppListAdapter(this.activity, this.apps);
            this.activity.listView.setAdapter(this.activity.adapter);
            this.activity.listView.setOnItemClickListener(this.activity);
            this.activity.findViewById(R.id.rl_loading_view).setVisibility(View.GONE);
            this.activity.findViewById(R.id.rl_res_view).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.btn_restore_all).setVisibility(View.VISIBLE);
            return;
        }
        this.activity.findViewById(R.id.tv_msg).setVisibility(View.VISIBLE);
    }
}
