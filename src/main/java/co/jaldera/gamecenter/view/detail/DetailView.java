/*
 * Callbacks for showing app info, counts and errors. NO_OP is a shared implementation that ignores
 * every call.
 */
package co.jaldera.gamecenter.view.detail;

interface DetailView {

  DetailView NO_OP = new NoOpDetailView();

  void showInfo(AppInfo info);

  void showRating(int count);

  void showCommentCount(int type);

  void showUuidEmptyError();

  void showError();

}
