/*
 * Caches a lookup table from each Category constant's ordinal to a fixed case number between 1 and
 * 15. The table is built once on first call and stored in the static field, and later calls return
 * that same array. Categories not listed keep 0, so callers can treat 0 as no mapping.
 */
package co.jaldera.gamecenter.view.common.list;

final class CategoryOrdinals {
    static int[] ordinals;

    // Lazily builds the table that maps each list type's ordinal to its case index.
    static int[] getOrdinals() {
        // Reading the field into a local means one array is tested and returned even if the field
        // is replaced during the call.
        int[] table = ordinals;
        if (table == null) {
            table = new int[Category.values().length];
            try {
                // Each entry has its own try, so a constant missing from Category at run time
                // leaves its slot at zero without skipping the rest.
                table[Category.Collection.ordinal()] = 11;
            } catch (NoSuchFieldError e) {}
            try {
                table[Category.Crack.ordinal()] = 13;
            } catch (NoSuchFieldError e) {}
            try {
                table[Category.GAME_CATEGORY_DOWNLOAD.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                table[Category.GAME_CATEGORY_UP.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                table[Category.GAME_CATEOGRY_NEW.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                table[Category.Newest.ordinal()] = 12;
            } catch (NoSuchFieldError e) {}
            try {
                table[Category.Online_Game.ordinal()] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                table[Category.Rank_MMO.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                table[Category.Rank_TOTAL.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                table[Category.Search.ordinal()] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                table[Category.Soft_Download.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                table[Category.Soft_New.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                table[Category.Soft_Up.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                table[Category.MustPlay.ordinal()] = 15;
            } catch (NoSuchFieldError e) {}
            try {
                table[Category.Unknown.ordinal()] = 14;
            } catch (NoSuchFieldError e) {}
            // Two threads that both see null would each build a table; the tables hold identical
            // values, so whichever is stored last gives the same answers.
            ordinals = table;
        }
        return table;
    }
}
