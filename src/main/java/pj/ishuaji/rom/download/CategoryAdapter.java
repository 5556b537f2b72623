/*
 * Feeds the category list. Each row shows a RomCategory label in white, and the row whose position
 * equals the selected index gets a green background while the others stay dark gray. The selection
 * is only an index, and setSelected changes it without redrawing, so callers follow it with
 * notifyDataSetChanged, as CategoryItemClickListener does.
 */
package pj.ishuaji.rom.download;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pj.ishuaji.R;

final class CategoryAdapter extends BaseAdapter {
   final ActCategoryRom activity;
   private final Context context;
   private List categories;
   private int selected;

   /**
    * The long selection index is narrowed to int. The categories list must hold RomCategory
    * values, because getView casts each entry.
    */
   private CategoryAdapter(ActCategoryRom activity, Context context, List categories, long selected) {
      this.selected = 0;
      this.activity = activity;
      this.context = context;
      this.categories = categories;
      this.selected = (int)selected;
   }

   CategoryAdapter(ActCategoryRom activity, Context context, List categories, long selected, byte ignored) {
      this(activity, context, categories, selected);
   }

   /**
    * Only stores the index; the highlight moves on the next redraw.
    */
   public final void setSelected(int selected) {
      this.selected = selected;
   }

   @Override
   public final int getCount() {
      return this.categories.size();
   }

   @Override
   public final Object getItem(int position) {
      return position;
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View itemView = convertView;
      if (convertView == null) {
         itemView = LayoutInflater.from(this.context).inflate(R.layout.item_category, (ViewGroup)null);
      }

      TextView nameView = (TextView)itemView.findViewById(R.id.category_name);
      nameView.setText(((RomCategory)this.categories.get(position)).label);
      // -1 is the ARGB int for opaque white.
      nameView.setTextColor(-1);
      // Positions are unique, so one row is highlighted when the index is in range and none when
      // it is out of range.
      if (position == this.selected) {
         itemView.setBackgroundColor(Color.rgb(140, 164, 82));
      } else {
         itemView.setBackgroundColor(Color.rgb(54, 54, 54));
      }

      return itemView;
   }
}
