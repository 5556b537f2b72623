/*
 * Feeds the dialog's item list to its ListView and picks the row layout and the shown fields from
 * the dialog's CacheType. getView builds a row and its ItemViewHolder only when no recycled view
 * is passed in, then fills the holder's views from the CleanItemInfo at that position. Both
 * switches take the same case number from the lazily built ordinal table, so a recycled row
 * carries the holder shape its type expects.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import framework.clean.CacheType;

import java.util.List;

final class CleanItemAdapter extends BaseAdapter {
   /**
    * This class's own cache of the ordinal-to-case table, separate from the dialog's copy but
    * filled with the same numbers.
    */
   private static int[] cleanTypeOrdinals;
   private Context context;
   final CleanConfirmDialog dialog;
   /**
    * The same list object the dialog holds, so selection changes made by the dialog show up on the
    * next redraw.
    */
   private List items;
   private LayoutInflater inflater;

   public CleanItemAdapter(CleanConfirmDialog dialog, Context context, List items) {
      super();
      this.dialog = dialog;
      this.context = context;
      this.inflater = LayoutInflater.from(context);
      this.items = items;
   }

   /**
    * Indexes straight into the list; a position outside 0..size-1 throws as List.get does.
    */
   public final CleanItemInfo getItemAt(int position) {
      return (CleanItemInfo)this.items.get(position);
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.getItemAt(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // A row is built only when the ListView has nothing to recycle. Because cleanType is fixed
      // for the dialog, a recycled view already has the right layout and holder.
      if(convertView == null) {
         ItemViewHolder holder;
         switch(cleanTypeOrdinalMap()[this.dialog.cleanType.ordinal()]) {
         // InternalCaches and ExternalGarbages rows hold only a name, a size and a checkbox.
         case 1:
            convertView = this.inflater.inflate(2130903151, (ViewGroup)null);
            holder = new ItemViewHolder(this.dialog);
            holder.nameView = (TextView)convertView.findViewById(2131165827);
            holder.sizeView = (TextView)convertView.findViewById(2131165828);
            holder.checkBox = (CheckBox)convertView.findViewById(2131165829);
            convertView.setTag(holder);
            break;
         case 2:
            convertView = this.inflater.inflate(2130903153, (ViewGroup)null);
            holder = new ItemViewHolder(this.dialog);
            holder.nameView = (TextView)convertView.findViewById(2131165838);
            holder.sizeView = (TextView)convertView.findViewById(2131165839);
            holder.checkBox = (CheckBox)convertView.findViewById(2131165840);
            convertView.setTag(holder);
            break;
         // EmptyDir, and any type the table leaves at 0, gets no layout here, so convertView stays
         // as it was passed in.
         case 3:
         default:
            break;
         // ExternalApkFiles is the only layout with an icon, and it adds an extra text line.
         case 4:
            convertView = this.inflater.inflate(2130903150, (ViewGroup)null);
            holder = new ItemViewHolder(this.dialog);
            holder.iconView = (ImageView)convertView.findViewById(2131165822);
            holder.nameView = (TextView)convertView.findViewById(2131165823);
            holder.extraView = (TextView)convertView.findViewById(2131165824);
            holder.sizeView = (TextView)convertView.findViewById(2131165825);
            holder.checkBox = (CheckBox)convertView.findViewById(2131165826);
            convertView.setTag(holder);
            break;
         // Music and video rows match the APK row without the icon.
         case 5:
            convertView = this.inflater.inflate(2130903154, (ViewGroup)null);
            holder = new ItemViewHolder(this.dialog);
            holder.nameView = (TextView)convertView.findViewById(2131165841);
            holder.extraView = (TextView)convertView.findViewById(2131165842);
            holder.sizeView = (TextView)convertView.findViewById(2131165843);
            holder.checkBox = (CheckBox)convertView.findViewById(2131165844);
            convertView.setTag(holder);
            break;
         case 6:
            convertView = this.inflater.inflate(2130903155, (ViewGroup)null);
            holder = new ItemViewHolder(this.dialog);
            holder.nameView = (TextView)convertView.findViewById(2131165845);
            holder.extraView = (TextView)convertView.findViewById(2131165846);
            holder.sizeView = (TextView)convertView.findViewById(2131165847);
            holder.checkBox = (CheckBox)convertView.findViewById(2131165848);
            convertView.setTag(holder);
         }
      }

      // This second switch uses the same case number and fills whichever holder the first switch,
      // or an earlier call, attached to the view.
      ItemViewHolder tag;
      switch(cleanTypeOrdinalMap()[this.dialog.cleanType.ordinal()]) {
      case 3:
      default:
         break;
      // APK rows show the icon, the name, the path in the extra line, the size text and the
      // selection.
      case 4:
         tag = (ItemViewHolder)convertView.getTag();
         tag.iconView.setImageDrawable(((CleanItemInfo)this.items.get(position)).icon);
         tag.nameView.setText(((CleanItemInfo)this.items.get(position)).name);
         tag.extraView.setText(((CleanItemInfo)this.items.get(position)).path);
         tag.sizeView.setText(((CleanItemInfo)this.items.get(position)).sizeText);
         tag.checkBox.setChecked(((CleanItemInfo)this.items.get(position)).info.selected);
         break;
      case 5:
         tag = (ItemViewHolder)convertView.getTag();
         tag.nameView.setText(((CleanItemInfo)this.items.get(position)).name);
         tag.extraView.setText(((CleanItemInfo)this.items.get(position)).path);
         tag.sizeView.setText(((CleanItemInfo)this.items.get(position)).sizeText);
         tag.checkBox.setChecked(((CleanItemInfo)this.items.get(position)).info.selected);
         break;
      case 6:
         tag = (ItemViewHolder)convertView.getTag();
         tag.nameView.setText(((CleanItemInfo)this.items.get(position)).name);
         tag.extraView.setText(((CleanItemInfo)this.items.get(position)).path);
         tag.sizeView.setText(((CleanItemInfo)this.items.get(position)).sizeText);
         tag.checkBox.setChecked(((CleanItemInfo)this.items.get(position)).info.selected);
         break;
      // Cache and garbage rows show apkCacheName rather than name. The checkbox ends at the item's
      // info.selected value, which overwrites the earlier true.
      case 1:
         tag = (ItemViewHolder)convertView.getTag();
         tag.nameView.setText(((CleanItemInfo)this.items.get(position)).apkCacheName);
         tag.sizeView.setText(((CleanItemInfo)this.items.get(position)).sizeText);
         tag.checkBox.setChecked(true);
         tag.checkBox.setChecked(((CleanItemInfo)this.items.get(position)).info.selected);
         break;
      case 2:
         tag = (ItemViewHolder)convertView.getTag();
         tag.nameView.setText(((CleanItemInfo)this.items.get(position)).apkCacheName);
         tag.sizeView.setText(((CleanItemInfo)this.items.get(position)).sizeText);
         tag.checkBox.setChecked(true);
         tag.checkBox.setChecked(((CleanItemInfo)this.items.get(position)).info.selected);
      }

      return convertView;
   }

   // Maps CacheType ordinals to the case numbers used in getView.
   private static int[] cleanTypeOrdinalMap() {
      // Same lazy table as in the dialog: InternalCaches 1, ExternalGarbages 2, EmptyDir 3,
      // ExternalApkFiles 4, ExternalMusicFiles 5, ExternalVedioFiles 6, and every other slot 0.
      // NoSuchFieldError is caught per constant, so a missing constant leaves only its own slot at
      // 0.
      int[] ordinals = cleanTypeOrdinals;
      if(ordinals == null) {
         ordinals = new int[CacheType.values().length];

         try {
            ordinals[CacheType.EmptyDir.ordinal()] = 3;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CacheType.ExternalApkFiles.ordinal()] = 4;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CacheType.ExternalGarbages.ordinal()] = 2;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CacheType.ExternalMusicFiles.ordinal()] = 5;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CacheType.ExternalVedioFiles.ordinal()] = 6;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CacheType.InternalCaches.ordinal()] = 1;
         } catch (NoSuchFieldError ignored) {
         }

         cleanTypeOrdinals = ordinals;
      }

      return ordinals;
   }
}
