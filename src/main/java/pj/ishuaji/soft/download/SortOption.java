/*
 * A sort choice that pairs a numeric id with a display label; equality and hashing use only the
 * id. fromSortType turns a SortType into an option through an ordinal table built on first use.
 * All gets id 3, Latest gets 1 and Ranked gets 5.
 */
package pj.ishuaji.soft.download;

final class SortOption {

  SortOption(int id, String label) {
    this.id = id;
    this.label = label;
  }

  @Override
  public final boolean equals(Object o) {
    // Two options with the same id are equal whatever their labels are.
    return this.hashCode() == o.hashCode();
  }

  @Override
  public final int hashCode() {
    return id;
  }
  
  static SortOption fromSortType(SortType sortType) {
    SortOption option = null;
    // A SortType that has no table entry maps to 0, and the method then returns null.
    switch (sortTypeMapping()[sortType.ordinal()]) {
      case 1:
        option = new SortOption(3, "评分");
        break;

      case 2:
        option = new SortOption(1, "最新");
        break;

      case 3:
        option = new SortOption(5, "喜欢");
        break;
    }
    return option;
  }

  public final int id;
  public final String label;
  private static int[] sortTypeIndexCache;
  private static int[] sortTypeMapping() {
    int[] mapping = sortTypeIndexCache;
    if (mapping == null) {
      mapping = new int[SortType.values().length];
      // Each entry is set in its own try, so a constant missing at run time leaves only that entry
      // at 0.
      try {
        mapping[SortType.All.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
        mapping[SortType.Latest.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
        mapping[SortType.Ranked.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      sortTypeIndexCache = mapping;
    }
    return mapping;
  }
}
