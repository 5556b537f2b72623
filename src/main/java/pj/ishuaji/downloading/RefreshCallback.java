/*
 * Listener for the long-press task dialog: confirming reloads both lists, and cancelling changes
 * nothing.
 */
package pj.ishuaji.downloading;

import framework.view.dialog.DialogListener;

final class RefreshCallback implements DialogListener
{
    final ActDownloading activity;

    RefreshCallback(final ActDownloading activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onConfirm()
    {
        activity.controller.refresh();
    }

    @Override
    public final void onCancel()
    {
    }
}
