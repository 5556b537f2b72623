package co.jaldera.gamecenter.view.detail;

import android.view.View;

/**
 * Sends the reader's vote (great) on the comment of one row.
 */
final class GoodClickListener implements View.OnClickListener
{
  final CommentAdapter adapter;
  private final int position;

  GoodClickListener(final CommentAdapter adapter, final int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(final View v)
  {
    adapter.pager.rateComment(position, adapter.getComment(position).id, CommentPage.great);
  }
}
