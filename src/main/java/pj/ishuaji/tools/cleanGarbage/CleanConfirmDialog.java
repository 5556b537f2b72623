/*
 * Shows a dialog that lists scanned cleanup items of one CacheType, lets the user tick or untick
 * them, and on close broadcasts how the selected byte total changed. The constructor binds the
 * views, posts a loading state and starts a background LoadItemsRunnable. That runnable sorts and
 * counts the items, then posts ShowContentRunnable, which fills the list; the adapter exists only
 * after that. checkedCount and checkedSize follow item clicks and the select-all box, and
 * refreshSummary redraws the labels from them. Leaving by the clean button or the back key goes
 * through sendResultAndDismiss.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;

import framework.clean.CacheType;

import java.util.Iterator;
import java.util.List;

final class CleanConfirmDialog extends Dialog implements android.view.View.OnClickListener, android.widget.AdapterView.OnItemClickListener {
   /**
    * Lazily built table from CacheType ordinal to switch case number, shared by every instance of
    * the dialog.
    */
   private static int[] cleanTypeOrdinalCache;
   CheckBox selectAllBox;
   /**
    * CleanItemInfo list passed in by the caller. It is sorted in place for ExternalApkFiles, and
    * the dialog flips each item's selection through setChecked.
    */
   List items;
   private Context context;
   ListView listView;
   View contentView;
   TextView titleText;
   CleanItemAdapter adapter;
   /**
    * Count and byte sum of the items currently ticked. onItemClick changes them step by step, and
    * the select-all box resets them as a whole.
    */
   int checkedCount;
   int totalCount;
   TextView countText;
   TextView sizeText;
   TextView totalSizeText;
   long checkedSize;
   /**
    * Selected byte sum at load time, kept as the baseline that sendResultAndDismiss subtracts.
    */
   long totalSize;
   View loadingView;
   /**
    * Built with the no-arg constructor, so it posts to the looper of the thread that creates the
    * dialog; the background loader reaches the views through it.
    */
   private Handler uiHandler = new Handler();
   private View cleanButton;
   /**
    * Picks the layouts, the title and the broadcast extra. It never changes for one dialog, which
    * lets recycled list rows keep a single layout.
    */
   final CacheType cleanType;

   CleanConfirmDialog(Context context, List items, CacheType cleanType) {
      super(context, 2131296414);
      this.items = items;
      this.context = context;
      this.cleanType = cleanType;
      this.setContentView(2130903061);
      this.loadingView = this.findViewById(2131165318);
      this.contentView = this.findViewById(2131165310);
      this.listView = (ListView)this.findViewById(2131165316);
      this.titleText = (TextView)this.findViewById(2131165311);
      this.countText = (TextView)this.findViewById(2131165312);
      this.sizeText = (TextView)this.findViewById(2131165313);
      this.totalSizeText = (TextView)this.findViewById(2131165314);
      this.cleanButton = this.findViewById(2131165317);
      this.cleanButton.setOnClickListener(this);
      this.selectAllBox = (CheckBox)this.findViewById(2131165315);
      this.selectAllBox.setOnClickListener(this);
      // Loading is posted before the worker starts; the worker posts loading again and then
      // content, and the handler runs them in posting order.
      this.showLoading();
      (new Thread(new LoadItemsRunnable(this))).start();
   }

   /**
    * Adds up length over every item whatever its selection, then converts the byte total to
    * megabytes with SizeFormatter; this feeds the "共…M" label.
    */
   static double totalSizeInMb(List items) {
      long total = 0L;
      for(Iterator iterator = items.iterator(); iterator.hasNext(); ) {
         CleanItemInfo item = (CleanItemInfo)iterator.next();
         total += item.length;
      }
      return SizeFormatter.getInstance().convert(total, SizeUnit.MB);
   }

   /**
    * Counts items whose info.selected is true; an empty list gives 0.
    */
   static int countSelected(List items) {
      int count = 0;
      for(Iterator iterator = items.iterator(); iterator.hasNext(); ) {
         CleanItemInfo item = (CleanItemInfo)iterator.next();
         if(item.info.selected) {
            ++count;
         }
      }
      return count;
   }

   final void showLoading() {
      this.uiHandler.post(new ShowLoadingRunnable(this));
   }

   final void showContent() {
      this.uiHandler.post(new ShowContentRunnable(this));
   }

   @Override
   public final void onClick(View view) {
      // The clean button closes the dialog with a result. The select-all box has already toggled
      // its own state when the click arrives, and it drives every item to that state.
      if(view == this.cleanButton) {
         this.sendResultAndDismiss();
      } else {
         if(view == this.selectAllBox) {
            Iterator iterator;
            CleanItemInfo item;
            if(!this.selectAllBox.isChecked()) {
               iterator = this.items.iterator();

               while(iterator.hasNext()) {
                  item = (CleanItemInfo)iterator.next();
                  item.setChecked(false);
               }

               // Unticking everything zeroes the running totals directly.
               this.checkedCount = 0;
               this.checkedSize = 0L;
            } else {
               iterator = this.items.iterator();

               while(iterator.hasNext()) {
                  item = (CleanItemInfo)iterator.next();
                  item.setChecked(true);
               }

               // Ticking everything sets the count to totalCount and recomputes the byte sum from
               // the items instead of adjusting the old running value.
               this.checkedCount = this.totalCount;
               this.checkedSize = sumSelectedSize(this.items);
            }

            // Labels are refreshed and the list is redrawn so row checkboxes follow the new item
            // state; this relies on ShowContentRunnable having created the adapter.
            this.refreshSummary();
            this.adapter.notifyDataSetChanged();
         }

      }
   }

   // Broadcasts how much of the initially selected size was deselected, then closes the dialog.
   private void sendResultAndDismiss() {
      new Intent();
      // InternalCaches maps to case 1 and reports under "missApkSize"; every other type, EmptyDir
      // included, reports under "missOtherSize".
      switch(cleanTypeOrdinalMap()[this.cleanType.ordinal()]) {
      case 1: {
         // Current selected bytes minus the load-time baseline. With 100 bytes selected at load
         // and 60 now, missSize is -40; an unchanged selection sends 0.
         long missSize = sumSelectedSize(this.items) - this.totalSize;
         Intent intent = new Intent();
         intent.putExtra("missApkSize", missSize);
         intent.setAction(ActNewCleanGarbage.GARBAGE_ACTION);
         this.context.sendBroadcast(intent);
         break;
      }
      default: {
         long missSize = sumSelectedSize(this.items) - this.totalSize;
         Intent intent = new Intent();
         intent.putExtra("missOtherSize", missSize);
         intent.setAction(ActNewCleanGarbage.GARBAGE_ACTION);
         this.context.sendBroadcast(intent);
         break;
      }
      }
      this.dismiss();
   }

   /**
    * Sums length over selected items only. With lengths 10, 20 and 30, and only the first and last
    * selected, it returns 40.
    */
   static long sumSelectedSize(List items) {
      long total = 0L;

      for(Iterator iterator = items.iterator(); iterator.hasNext(); ) {
         CleanItemInfo item = (CleanItemInfo)iterator.next();
         if(item.info.selected) {
            total += item.length;
         }
      }

      return total;
   }

   /**
    * Rewrites the count label and puts the checked size in megabytes into totalSizeText, replacing
    * the all-items total that ShowContentRunnable showed there. sizeText, which holds the item
    * count, is left alone. The select-all box is ticked exactly when the checked count equals the
    * total count.
    */
   private void refreshSummary() {
      String countLabel = String.format(this.getContext().getResources().getString(2131231718), new Object[]{String.valueOf(this.checkedCount)});
      this.countText.setText(countLabel);
      String sizeLabel = String.format(this.getContext().getResources().getString(2131231720), new Object[]{String.valueOf(SizeFormatter.getInstance().convert(this.checkedSize, SizeUnit.MB))});
      this.totalSizeText.setText(sizeLabel);
      if(this.checkedCount == this.totalCount) {
         this.selectAllBox.setChecked(true);
      } else {
         this.selectAllBox.setChecked(false);
      }

   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // Until ShowContentRunnable has run there is no adapter, and the click is ignored.
      if(this.adapter != null) {
         CleanItemInfo item = this.adapter.getItemAt(position);
         // Toggles the item and moves the running count and size by that item's length in the same
         // direction. The totals therefore stay equal to a fresh sum as long as nothing else
         // changes the selection.
         if(!item.info.selected) {
            ++this.checkedCount;
            this.checkedSize += item.length;
            item.setChecked(true);
         } else {
            --this.checkedCount;
            this.checkedSize -= item.length;
            item.setChecked(false);
         }

         this.refreshSummary();
         this.adapter.notifyDataSetChanged();
      }

   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      boolean handled;
      // Key code 4 is the back key. It sends the result too, so leaving by back or by the clean
      // button reports the same way, and the event is consumed.
      if(keyCode == 4) {
         this.sendResultAndDismiss();
         handled = true;
      } else {
         handled = super.onKeyDown(keyCode, event);
      }

      return handled;
   }

   // Maps CacheType ordinals to the case numbers used in the switches above.
   private static int[] cleanTypeOrdinalMap() {
      int[] ordinals = cleanTypeOrdinalCache;
      // Built on the first call and then cached. Constants not listed stay 0 and fall to each
      // switch's default. A constant absent from CacheType at run time throws NoSuchFieldError,
      // which is caught so the remaining constants still map.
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

         cleanTypeOrdinalCache = ordinals;
      }

      return ordinals;
   }
}
