/*
 * List adapter base that also exposes its backing item list and lets further pages of items be
 * appended to it.
 */
package pj.ishuaji.search.soft;

import android.widget.BaseAdapter;

import java.util.List;

abstract class BaseSoftAdapter extends BaseAdapter
{
    public abstract void addItems(final List p0);
    
    public abstract List getItems();
}
