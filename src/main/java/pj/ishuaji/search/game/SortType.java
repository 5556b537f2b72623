/*
 * Sort orders for game searches; handleRankedResult always reports Ranked.
 */
package pj.ishuaji.search.game;

enum SortType
{
    All, 
    Latest, 
    Ranked;
}
