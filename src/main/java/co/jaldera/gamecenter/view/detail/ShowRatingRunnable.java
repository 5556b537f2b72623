/*
 * Puts the rating controls into a busy state: the grade button gets an in-progress label and stops
 * taking clicks, and the rating bar becomes display-only.
 */
package co.jaldera.gamecenter.view.detail;

final class ShowRatingRunnable implements Runnable
{
  final CommentFragment fragment;

  ShowRatingRunnable(final CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run ()
  {
    this.fragment.gradeButton.setText("评分中..");
    this.fragment.gradeButton.setClickable(false);
    this.fragment.ratingBar.setIsIndicator(true);
  }
}
