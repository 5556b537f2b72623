/*
 * Handler tied to one CommentFragment. It hides that fragment's bottom text view when a message
 * with what 0 arrives; other message codes change nothing.
 */
package co.jaldera.gamecenter.view.detail;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HideLoadingHandler extends Handler {
  final CommentFragment fragment;

  HideLoadingHandler(CommentFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    if(msg.what == 0) {
      fragment.bottomTextView.setVisibility(View.GONE);
    }
  }
}
