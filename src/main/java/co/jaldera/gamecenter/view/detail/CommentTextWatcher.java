/*
 * Switches the fragment's publish button between a gray background while the comment box is empty
 * and a green selector once it holds any text; only onTextChanged does work.
 */
package co.jaldera.gamecenter.view.detail;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import co.jaldera.gamecenter.R;

final class CommentTextWatcher implements TextWatcher
{
  final CommentFragment fragment;

  CommentTextWatcher(final CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void afterTextChanged(final Editable edit)
  {
  }

  @Override
  public final void beforeTextChanged(final CharSequence seq, final int start, final int count, final int after)
  {
  }

  @Override
  public final void onTextChanged(final CharSequence seq, final int start, final int before, final int count)
  {
	  // Checked on every edit, so deleting the last character turns the button gray again.
	  if(TextUtils.isEmpty(seq.toString())){
		  fragment.publishButton.setBackgroundDrawable
		  (fragment.getResources().getDrawable( R.drawable.gc_shape_btn_gray_default));
	  }else{
		  fragment.publishButton.setBackgroundResource( R.drawable.gc_selector_btn_green);
	  }
  }
}
