/*
 * Runnable that rewrites the right-hand tab label of DetailFragment2 with the formatted comment
 * count. It reads fragment.tabRight, so it must run after initView has set that field.
 */
package co.jaldera.gamecenter.view.detail;

import android.widget.TextView;

import co.jaldera.gamecenter.R;

final class CommentCountUpdater implements Runnable {
  final DetailFragment2 fragment;
  private final int count;

  CommentCountUpdater(DetailFragment2 fragment, int count) {
    this.fragment = fragment;
    this.count = count;
  }

  @Override
  public final void run() {
    ((TextView) fragment.tabRight.findViewById(R.id.txt_right)).setText(fragment.getString(R.string.frag_detail_tag_comment_format, String.valueOf(count)));
  }
}
