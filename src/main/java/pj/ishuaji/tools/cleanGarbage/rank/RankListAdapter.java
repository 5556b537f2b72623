/*
 * Binds a list of RankItem to rows inflated from frag_garbage_rank_item, in one of two styles
 * fixed per adapter. The top style shows a medal icon per position and hides the numeric rank. The
 * surround style shows the numeric rank and greys the third row. Rows are recycled through a
 * ViewHolder stored as the view's tag.
 */
package pj.ishuaji.tools.cleanGarbage.rank;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pj.ishuaji.R;

final class RankListAdapter extends BaseAdapter {
  private final Activity activity;
  private final List items;
  private final int count;
  private final boolean showRank;

  RankListAdapter(Activity activity, List items, boolean showRank) {
    this.activity = activity;
    this.items = items;
    // The size is captured once, so the list must not change size while this adapter is installed;
    // the fragment builds a new adapter for every redraw.
    this.count = items.size();
    this.showRank = showRank;
  }

  private RankItem getItemAt(int index) {
    return (RankItem) this.items.get(index);
  }

  @Override
  public final int getCount() {
    return this.count;
  }

  @Override
  public final Object getItem(int position) {
    return getItemAt(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = this.activity.getLayoutInflater().inflate(R.layout.frag_garbage_rank_item, null);
      ViewHolder holder = new ViewHolder(this, (byte) 0);
      holder.modelText = ((TextView) convertView.findViewById(R.id.rank_item_model));
      holder.addrText = ((TextView) convertView.findViewById(R.id.rank_item_addr));
      holder.rankText = ((TextView) convertView.findViewById(R.id.rank_item_rank));
      holder.iconView = ((ImageView) convertView.findViewById(R.id.rank_item_icon));
      convertView.setTag(holder);
      // Visibility is set only when a row is first inflated, which relies on showRank never
      // changing for this adapter.
      if (this.showRank) {
        holder.rankText.setVisibility(View.GONE);
        holder.iconView.setVisibility(View.VISIBLE);
      } else {
        holder.rankText.setVisibility(View.VISIBLE);
        holder.iconView.setVisibility(View.GONE);
      }
    }
    ViewHolder holder = (ViewHolder) convertView.getTag();
    RankItem item = getItemAt(position);
    holder.modelText.setText(item.model);
    holder.addrText.setText(item.addr);
    if (this.showRank) {
      // Positions 0, 1 and 2 map to the first, second and third medal drawables.
      if (position == 0) {
        holder.iconView.setImageResource(R.drawable.frag_rank_best1);
      } else if (position == 1) {
        holder.iconView.setImageResource(R.drawable.frag_rank_best2);
      } else if (position == 2) {
        holder.iconView.setImageResource(R.drawable.frag_rank_best3);
      }
    } else {
      holder.rankText.setText(String.valueOf(item.rank));
      int color;
      // Colours are set on every bind, not only at inflation, because a recycled row may move to
      // or from position 2.
      if (position == 2) {
        color = this.activity.getResources().getColor(R.color.gray76);
      } else {
        color = this.activity.getResources().getColor(R.color.black);
      }
      holder.modelText.setTextColor(color);
      holder.addrText.setTextColor(color);
      holder.rankText.setTextColor(color);
    }
    return convertView;
  }
}
