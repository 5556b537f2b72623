/*
 * Dismisses the report dialog, then starts the detail activity as a new task from the dialog's
 * context, passing the integer extra _type with value 2.
 */
package app.temp.report;

import android.content.Intent;
import android.view.View;

final class DetailWithTypeListener implements View.OnClickListener
{
  final TempInfoDialog dialog;

  DetailWithTypeListener(TempInfoDialog dialog)
  {
	    this.dialog = dialog;
	    }

  @Override
  public final void onClick(View v)
  {
    this.dialog.dismiss();
    Intent detailIntent = new Intent();
    detailIntent.setClass(dialog.context, ActTempReportDetail.class);
    detailIntent.putExtra("_type", 2);
    detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.dialog.context.startActivity(detailIntent);
  }
}
