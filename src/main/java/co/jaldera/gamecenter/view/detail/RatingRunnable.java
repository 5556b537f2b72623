/*
 * Applies a successful vote to the adapter: great raises the row's good count, bad raises its bad
 * count, and any other value changes nothing. The adapter redraws as a result, so this belongs on
 * the main thread.
 */
package co.jaldera.gamecenter.view.detail;

final class RatingRunnable implements Runnable
{
  final CommentFragment fragment;
  private final CommentPage rating;
  private final int position;

  RatingRunnable(final CommentFragment fragment, final CommentPage rating, final int position)
  {
    this.fragment = fragment;
    this.rating = rating;
    this.position = position;
  }

  @Override
  public final void run ()
  {
    if (this.rating == CommentPage.great)
      this.fragment.commentAdapter.increaseGoodCount(this.position);
    else if (this.rating == CommentPage.bad)
      this.fragment.commentAdapter.increaseBadCount(this.position);
  }
}
