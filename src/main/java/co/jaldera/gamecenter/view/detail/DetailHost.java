/*
 * Contract a parent fragment offers its child pages: the detail id to load, and a way to report
 * the comment count back for display.
 */
package co.jaldera.gamecenter.view.detail;

interface DetailHost {

  long getDetailId();

  void setCommentCount(int count);

}
