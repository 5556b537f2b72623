/*
 * Holds one list row's child views so getView can refill them without looking them up again.
 * iconView is set only for APK rows, and extraView only for APK, music and video rows; otherwise
 * they stay null.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
   public ImageView iconView;
   public TextView nameView;
   public TextView extraView;
   public TextView sizeView;
   public CheckBox checkBox;
   final CleanConfirmDialog dialog;

   ItemViewHolder(CleanConfirmDialog dialog) {
      this.dialog = dialog;
   }
}
