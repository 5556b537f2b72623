/*
 * Listener for the long-tap task dialog. Confirming reloads the local list through the fragment's
 * presenter, and cancelling does nothing.
 */
package pj.ishuaji.soft.local;

import framework.view.dialog.DialogListener;

final class LocalSoftDialogCallback implements DialogListener
{
  final FragSoftLocal fragment;
  
  LocalSoftDialogCallback(FragSoftLocal fragment_)
  {
    this.fragment = fragment_;
  }
  
  public final void onConfirm()
  {
    this.fragment.presenter.loadLocalSoftList();
  }
  
  public final void onCancel()
  {
    
  }
}
