/*
 * Handles a tap in SpinnerWork's dialog: it selects that position on the spinner, which is what
 * getSelectedItem later returns, then dismisses the dialog and drops the reference to it.
 */
package co.jaldera.gamecenter.view.account.editinfo.spinner;

import android.view.View;
import android.widget.AdapterView;

final class WorkItemClickListener implements AdapterView.OnItemClickListener {
	
	final SpinnerWork spinner;

	WorkItemClickListener(SpinnerWork spinner) {
		this.spinner = spinner;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		this.spinner.setSelection(position);
		if (this.spinner.dialog != null) {
			this.spinner.dialog.dismiss();
			this.spinner.dialog = null;
		}
	}
}
