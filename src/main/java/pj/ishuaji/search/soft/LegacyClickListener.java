/*
 * Click handler that reads the SoftListBean tagged on the clicked view and checks its update
 * download count before reading the adapter's loader.
 */
package pj.ishuaji.search.soft;

import android.view.View;

final class LegacyClickListener implements View.OnClickListener
{
    final SoftListAdapter adapter;
    
    LegacyClickListener(final SoftListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View view) {
        if (view.getTag() != null && ((SoftListBean)view.getTag()).updateDownloadCount > 0) {
            final SoftSearchLoader searcher = this.adapter.loader;
        }
    }
}
