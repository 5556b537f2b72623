/*
 * Events a search run reports to its caller, from start through each page of results to
 * completion, emptiness or failure.
 */
package pj.ishuaji.search.soft;

import java.util.List;

interface SearchCallback
{
    void onComplete();
    
    void onEmpty();
    
    void onFailed();
    
    void onRefreshing();
    
    void onResults(final SortType p0, final List p1);
    
    void onSearchStart();
}
