package co.jaldera.gamecenter.view.detail;

/**
 * A reader's vote on a comment: great (like) or bad (dislike); the value is what the server takes.
 */
enum CommentPage
{
  great(1),
  bad(2);

  private final int value;

  CommentPage(final int value)
  {
    this.value = value;
  }

  final int getValue()
  {
    return value;
  }
}
