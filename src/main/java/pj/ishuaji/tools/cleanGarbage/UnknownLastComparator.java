/*
 * Orders only by whether a name equals "未知", ignoring case. Because Collections.sort is stable,
 * [未知, A, B] becomes [A, B, 未知], with A and B keeping their order.
 */
package pj.ishuaji.tools.cleanGarbage;

import java.util.Comparator;

// Sorts items named "未知" after the others.
final class UnknownLastComparator implements Comparator {
   final LoadItemsRunnable owner;

   UnknownLastComparator(LoadItemsRunnable owner) {
      this.owner = owner;
   }

   @Override
   public final int compare(Object first, Object second) {
      CleanItemInfo firstItem = (CleanItemInfo)first;
      CleanItemInfo secondItem = (CleanItemInfo)second;
      // Two names that are equal ignoring case, two "未知" included, compare as 0.
      if(!firstItem.name.equalsIgnoreCase(secondItem.name)) {
         if(firstItem.name.equalsIgnoreCase("未知")) {
            return 1;
         }
         if(secondItem.name.equalsIgnoreCase("未知")) {
            return -1;
         }
      }

      return 0;
   }
}
