package co.jaldera.gamecenter.view.detail;

import java.util.List;

/**
 * What the comment tasks report to the comment page. EMPTY takes the reports after stop.
 */
interface CommentHost
{
  CommentHost EMPTY = new EmptyCommentHost();

  void hideBottomLoading();

  void hideLoadingView();

  void onCommentPublished();

  void onCommentsFetched(List comments, boolean reset);

  void onCommentsLoaded(int page, CommentPage rating);

  void onCommentsUpdated();

  void onGradeSubmitted();

  void onLoadCompleted();

  void onRatingUpdated(int rating);

  void onSortChanged();

  void showBottomLoading();

  void showDuplicateComment();

  void showLoadFailed();

  void showLoadingView();

  void showLoginRequired();

  void showLoginRequiredLogout();

  void showNoComments();

  void showSpecialCharWarning();

  void showSubmitError();

  void showUuidEmptyError();
}
