/*
 * Callbacks for a paged load. onLoadStart opens a fresh load and onLoading a later page, and each
 * page gives onResult. onEmpty, onError or onFinish close it.
 */
package pj.ishuaji.search.game;

import java.util.List;

interface SearchCallback
{
    void onLoadStart();
    
    void onResult(SortType sortType, List<GameItem> items);
    
    void onLoading();
    
    void onEmpty();
    
    void onError();
    
    void onFinish();
}
