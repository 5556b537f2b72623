/*
 * Dismisses the report dialog, then starts the detail activity from the dialog's context; the
 * new-task flag lets a context that is not an activity start it.
 */
package app.temp.report;

import android.content.Intent;
import android.view.View;

final class DetailListener implements View.OnClickListener
{
  final TempInfoDialog dialog;

  DetailListener(TempInfoDialog dialog)
  {
	    this.dialog = dialog;
	    }

  @Override
  public final void onClick(View v)
  {
    this.dialog.dismiss();
    Intent intent = new Intent(this.dialog.context, ActTempReportDetail.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.dialog.context.startActivity(intent);
  }
}
