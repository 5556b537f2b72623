/*
 * Runnable that shows an ExitDialog over the fragment's activity, and skips it when the fragment
 * has no activity.
 */
package pj.ishuaji.search.game;

import pj.ishuaji.view.ExitDialog;

final class ShowLoadingDialogRunnable implements Runnable
{
    final FragGameSearch search;
    
    ShowLoadingDialogRunnable(final FragGameSearch search) {
        super();
        this.search = search;
    }
    
    @Override
    public final void run() {
        if (this.search.getActivity() != null) {
            new ExitDialog(this.search.getActivity()).show();
        }
    }
}
