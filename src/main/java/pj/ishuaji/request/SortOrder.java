/*
 * RomListRequest turns these into the orderby values 1, 2 and 3 by name in a switch, so reordering
 * the constants does not change what is sent.
 */
package pj.ishuaji.request;

/**
 * 排序选项
 */
public enum SortOrder {
	All, Latest, Rank
}
