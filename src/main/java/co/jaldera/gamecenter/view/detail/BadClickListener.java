package co.jaldera.gamecenter.view.detail;

import android.view.View;

/**
 * Sends the reader's vote (bad) on the comment of one row.
 */
final class BadClickListener implements View.OnClickListener
{
  final CommentAdapter adapter;
  private final int position;

  BadClickListener(final CommentAdapter adapter, final int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(final View v)
  {
    adapter.pager.rateComment(position, adapter.getComment(position).id, CommentPage.bad);
  }
}
