/*
 * Closes the report dialog it was built with whenever the bound view is clicked.
 */
package app.temp.report;

import android.view.View;

final class DismissListener implements View.OnClickListener
{
  final TempInfoDialog dialog;

  DismissListener(TempInfoDialog dialog)
  {
	    this.dialog = dialog;
	    }

  @Override
  public final void onClick(View v)
  {
    this.dialog.dismiss();
  }
}
