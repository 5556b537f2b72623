/*
 * Implements every DetailView method with an empty body, so calls made through DetailView.NO_OP
 * have no effect.
 */
package co.jaldera.gamecenter.view.detail;

final class NoOpDetailView implements DetailView {
  @Override public final void showInfo(AppInfo info) {};

  @Override public final void showCommentCount(int count) {};

  @Override public final void showRating(int count) {};

  @Override public final void showUuidEmptyError() {};

  @Override public final void showError() {};
}
