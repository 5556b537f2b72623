/*
 * Categories offered for the online ROM list, each with the label the category list shows and a
 * mapping to the server's SortOrder.
 */
package pj.ishuaji.rom.download;

import java.util.LinkedList;
import java.util.List;

import pj.ishuaji.request.SortOrder;

enum RomCategory {
   All("全部"),
   Latest("最新"),
   Rank("排行");

   String label;

   RomCategory(String label) {
      this.label = label;
   }

   /**
    * Returns a new list in the order All, Latest, Rank on each call, so a caller may change it
    * without affecting others. Position 0 is All, the entry CategoryItemClickListener falls back
    * to.
    */
   static List all() {
      LinkedList categories = new LinkedList();
      categories.add(All);
      categories.add(Latest);
      categories.add(Rank);
      return categories;
   }

   /**
    * Each constant maps to the SortOrder of the same name; FragDownloadRomNet compares this value
    * with a response's order.
    */
   final SortOrder toServerType() {
      SortOrder order = null;
      switch(this) {
      case All:
         order = SortOrder.All;
         break;
      case Latest:
         order = SortOrder.Latest;
         break;
      case Rank:
         order = SortOrder.Rank;
      }

      return order;
   }
}
