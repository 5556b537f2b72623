/*
 * Base type for the list adapters in this package, adding bulk access to their item list.
 */
package pj.ishuaji.search.game;

import android.widget.BaseAdapter;

import java.util.List;

abstract class AbstractGameAdapter extends BaseAdapter
{
    public abstract List getItems();
    
    public abstract void addItems(List list);
}
