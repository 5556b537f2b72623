/*
 * Click handler for a result row's detail view in SoftResultAdapter: it reads the SoftListBean
 * tagged on the view and checks its update download count before reading the adapter's searcher.
 */
package pj.ishuaji.search.soft;

import android.view.View;

final class ResultClickListener implements View.OnClickListener
{
    final SoftResultAdapter adapter;
    
    ResultClickListener(final SoftResultAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View view) {
        if (view.getTag() != null && ((SoftListBean)view.getTag()).updateDownloadCount > 0) {
            final SoftSearchLoader searcher = this.adapter.searcher;
        }
    }
}
