/*
 * Click handler that closes its RootOptionsDialog and opens the given superuser package. It
 * launches the package through the intent AppInstaller returns, with no transition animation.
 */
package framework.view.root;

import android.content.Intent;
import android.view.View;

import framework.install.AppInstaller;

final class SuperUserLaunchListener implements View.OnClickListener {

	private final String packageName;
	final RootOptionsDialog owner;

	SuperUserLaunchListener(
			RootOptionsDialog dialog,
			String packageName) {
		owner = dialog;
		this.packageName = packageName;
	}

	@Override
	public final void onClick(View view) {
		owner.dismiss();
		Intent intent = AppInstaller.getInstance(owner.activity)
				.getLaunchIntent(packageName);
		// If no intent comes back, the click only closes the dialog.
		if (intent != null) {
			owner.activity.startActivity(intent); // launch the superuser app
			owner.activity.overridePendingTransition(0, 0); // no transition animation
		}
	}
}
