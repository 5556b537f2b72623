/*
 * Runnable posted by SuggestionFragment.showEmpty once SubmitCallback has parsed status 1. It
 * edits the inputs and the loading view, so it has to run on the thread that owns those views.
 */
package co.jaldera.gamecenter.view.suggestion;

import android.view.View;

import co.jaldera.gamecenter.StringResources;

//显示意见提交成功，并清空内容
final class SubmitSuccessTask implements Runnable {
    final SuggestionFragment owner;

    SubmitSuccessTask(SuggestionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.suggestionInput.setText("");
        owner.emailInput.setText("");
        owner.loadingView.setVisibility(View.INVISIBLE);
        owner.showToast(StringResources.frag_suggestion_btn_submit_success);
    }
}
