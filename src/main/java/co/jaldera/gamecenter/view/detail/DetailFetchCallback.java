/*
 * Handles the detail request's text response for a LoadDetailTask. An empty body, or a response
 * that AppInfo.parse rejects, shows an error; otherwise the rating, type and info are shown. In
 * onSuccess, unless the task was cancelled, any previous ProgressWatcher is stopped and a new one
 * started. Both callbacks cancel the task at the end.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.observer.ProgressWatcher;

final class DetailFetchCallback extends TextCallback {
  final LoadDetailTask owner;

  DetailFetchCallback(LoadDetailTask owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onEmpty() {
    owner.presenter.view.showError();
    owner.cancel();
  }

  @Override
  public final void onSuccess(String uri) {
    AppInfo info = AppInfo.parse(uri);
    if (info == null) {
      owner.presenter.view.showError();
    } else {
      owner.presenter.view.showRating(info.discussCount);
      owner.presenter.view.showCommentCount(info.appType);
      owner.presenter.view.showInfo(info);
    }
    // Read before owner.cancel below, so it reflects only cancellation made elsewhere.
    if (!owner.cancelled) {
      DetailPresenter presenter = owner.presenter;
      if (presenter.pendingTask != null) {
        presenter.pendingTask.stop();
      }
      presenter.pendingTask = new ProgressWatcher(presenter.fragment);
      presenter.pendingTask.start();
    }
    owner.cancel();
  }
}
