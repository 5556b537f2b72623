package co.jaldera.gamecenter.view.detail;

/**
 * The order of the comment list; the value is the sort the server takes.
 */
enum CommentSortOrder
{
  time(1),
  reviews(2);

  private final int value;

  CommentSortOrder(final int value)
  {
    this.value = value;
  }

  final int getValue()
  {
    return value;
  }
}
