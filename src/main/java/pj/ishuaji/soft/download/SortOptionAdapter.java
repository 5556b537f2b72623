/*
 * List adapter that shows SortOption labels as white text and gives the row at the selected index
 * a different background color. Rows are reused through convertView when one is supplied. getItem
 * returns the position itself, not the option.
 */
package pj.ishuaji.soft.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

final class SortOptionAdapter extends BaseAdapter {
  /**
   * Only the index is stored. Nothing here redraws the list, so the new highlight appears on the
   * next getView.
   */
  public final void setSelected(int selected) {
    this.selected = selected;
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int pos) {
    return Integer.valueOf(pos);
  }

  public final long getItemId(int pos) {
    return pos;
  }

  public final View getView(int pos, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(0x7f030104, null);
    }
    TextView textView = (TextView) convertView.findViewById(0x7f07027d);
    textView.setText(((SortOption) items.get(pos)).label);
    // -1 is the int form of opaque white.
    textView.setTextColor(-1);
    if (pos == selected) {
      convertView.setBackgroundColor(activity.getResources().getColor(
          0x7f0c0006));
    } else {
      convertView.setBackgroundColor(activity.getResources().getColor(
          0x7f0c0002));
    }
    return convertView;
  }

  private SortOptionAdapter(ActCategorySoft softNewListActivity,
      Context context, List items, long selected) {
    this.activity = softNewListActivity;
    this.context = context;
    this.items = items;
    // The long selected is narrowed to int, so values outside int range wrap around.
    this.selected = (int) selected;
  }
  
  /**
   * The trailing byte is never read; it only gives this constructor a signature distinct from the
   * private one.
   */
  SortOptionAdapter(ActCategorySoft softNewListActivity,
      Context context, List items, long selected, byte ignored) {
    this(softNewListActivity, context, items, selected);
  }

  private final Context context;
  private final List items;
  private int selected;
  final ActCategorySoft activity;
}
