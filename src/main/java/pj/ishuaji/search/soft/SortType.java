/*
 * The ordering the caller asks for; the loader only carries it through and passes it back with
 * each page of results.
 */
package pj.ishuaji.search.soft;

enum SortType {
    All,
    Latest,
    Ranked
}
