/*
 * Caches one rank row's text and icon views so RankListAdapter.getView avoids repeated
 * findViewById calls on recycled rows.
 */
package pj.ishuaji.tools.cleanGarbage.rank;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
  final RankListAdapter adapter;
  TextView modelText;
  TextView addrText;
  TextView rankText;
  ImageView iconView;

  private ViewHolder(RankListAdapter adapter) {
    this.adapter = adapter;
  }

  ViewHolder(RankListAdapter adapter, byte unused) {
    this(adapter);
  }
}
