package co.jaldera.gamecenter.view.detail;

import android.os.Bundle;

import co.jaldera.gamecenter.view.common.listener.BundleListener;

/**
 * Starts the comment list once the detail tab tells the app's type.
 */
final class CommentDataListener implements BundleListener
{
  final CommentFragment fragment;

  CommentDataListener(final CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onBundle(final Bundle data)
  {
    if (data.containsKey("type"))
    {
      fragment.loadPage(data.getInt("type"));
    }
  }
}
