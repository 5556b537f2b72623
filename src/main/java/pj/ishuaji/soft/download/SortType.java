/*
 * Sort choices; SortOption maps each one to an id and a label by ordinal.
 */
package pj.ishuaji.soft.download;

enum SortType {
  All,  Latest, Ranked
}
