/*
 * Runnable that makes the owner's loading view visible; SuggestionFragment.onDismiss posts it just
 * before a submission is sent.
 */
package co.jaldera.gamecenter.view.suggestion;

import android.view.View;

//显示加载中视图
final class ShowLoadingTask implements Runnable {

    final SuggestionFragment owner;

    ShowLoadingTask(SuggestionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.loadingView.setVisibility(View.VISIBLE);
    }
}
