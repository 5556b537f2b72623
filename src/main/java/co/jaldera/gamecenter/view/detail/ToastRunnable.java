/*
 * When run, shows the message given at construction as a toast on the fragment's activity;
 * getActivity is read at run time, not when the runnable is built.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.utils.common.ToastUtils;

final class ToastRunnable implements Runnable
{
  final CommentFragment fragment;
  private final String message;
  
  ToastRunnable(final CommentFragment fragment, final String message)
  {
    this.fragment = fragment;
    this.message = message;
  }
  
  @Override
  public final void run ()
  {
    ToastUtils.showToast( fragment.getActivity(),message );
  }
  
}
