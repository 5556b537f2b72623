/*
 * Runnable that opens an ExitDialog on the fragment's activity, and does nothing once the fragment
 * no longer has an activity.
 */
package pj.ishuaji.search.soft;

import pj.ishuaji.view.ExitDialog;

final class SearchDialogShower implements Runnable {

    final FragSoftSearch fragment;

    SearchDialogShower(FragSoftSearch fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() != null)
            new ExitDialog(fragment.getActivity()).show();
    }
}
