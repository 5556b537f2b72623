/*
 * Lazily builds a table from PageType ordinal to a case number: 1 for Home, 2 for Unknown and 0
 * for any other constant.
 */
package co.jaldera.gamecenter.view.common.grid;

import co.jaldera.gamecenter.page.PageType;

final class PageTypeMap {
    static int[] table;

    static int[] getTable() {
        // Read into a local first; two threads racing here may both build and store an equal
        // table.
        int[] table = PageTypeMap.table;
        if (table == null) {
            table = new int[PageType.values().length];
            // constants missing at runtime are skipped
            try {
                table[PageType.Home.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                table[PageType.Unknown.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            PageTypeMap.table = table;
        }
        return table;
    }
}
