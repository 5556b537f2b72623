/*
 * Runs after a comment is posted successfully. It hides the gray overlay, shows a toast, clears
 * the input and refreshes the current page with the current sort. Finally it notifies
 * fragment.commentAdapter, which onClick creates if it is absent.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

import co.jaldera.framework.utils.common.ToastUtils;

final class CommentSucceeded implements Runnable {
    final CommentFragment fragment;

    CommentSucceeded(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.grayLoadingView.setVisibility(View.GONE);
        ToastUtils.show(fragment.getActivity(), "评论成功");
        fragment.inputEdit.setText("");
        fragment.commentPresenter.refreshPage(
                fragment.getAppId(),
                fragment.pageIndex,
                fragment.sortOrder
        );
        fragment.commentAdapter.notifyDataSetChanged();
    }
}
