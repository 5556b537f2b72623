/*
 * Click listener tied to a SoftListAdapter; its click handler only reads the clicked view's tag.
 */
package pj.ishuaji.search.soft;

import android.view.View;

final class NoopClickListener implements View.OnClickListener
{
    final SoftListAdapter adapter;
    
    NoopClickListener(final SoftListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View view) {
        view.getTag();
    }
}
