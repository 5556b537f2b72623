package co.jaldera.gamecenter.view.detail;

import java.util.List;

/**
 * Does nothing; backs CommentHost.EMPTY.
 */
final class EmptyCommentHost implements CommentHost
{
  @Override public final void hideBottomLoading() {
  }

  @Override public final void hideLoadingView() {
  }

  @Override public final void onCommentPublished() {
  }

  @Override public final void onCommentsFetched(List comments, boolean reset) {
  }

  @Override public final void onCommentsLoaded(int page, CommentPage rating) {
  }

  @Override public final void onCommentsUpdated() {
  }

  @Override public final void onGradeSubmitted() {
  }

  @Override public final void onLoadCompleted() {
  }

  @Override public final void onRatingUpdated(int rating) {
  }

  @Override public final void onSortChanged() {
  }

  @Override public final void showBottomLoading() {
  }

  @Override public final void showDuplicateComment() {
  }

  @Override public final void showLoadFailed() {
  }

  @Override public final void showLoadingView() {
  }

  @Override public final void showLoginRequired() {
  }

  @Override public final void showLoginRequiredLogout() {
  }

  @Override public final void showNoComments() {
  }

  @Override public final void showSpecialCharWarning() {
  }

  @Override public final void showSubmitError() {
  }

  @Override public final void showUuidEmptyError() {
  }
}
