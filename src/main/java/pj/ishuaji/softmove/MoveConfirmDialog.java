/*
 * Dialog that lists which of the apps about to be moved appear in PackageFilter's ignored list,
 * and lets the user go ahead or back out. The constructor inflates the layout and then calls
 * fillContent. fillContent counts the matches, puts the count in the title and the matching names
 * in the body, and wires both buttons to onClick. Pressing move runs the supplied Action before
 * dismissing; pressing cancel only dismisses.
 */
package pj.ishuaji.softmove;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import framework.install.AppEntry;
import pj.ishuaji.R;

public final class MoveConfirmDialog extends Dialog implements
		View.OnClickListener {
	List apps = null;
	Context context = null;
	List ignoredPackages = null;
	private final Action action;

	public MoveConfirmDialog(Context context, Action action, List apps) {
		super(context, R.style.ContentOverlay);
		// The layout must be set before fillContent runs, because fillContent looks its views up
		// with findViewById.
		setContentView(R.layout.move_confirm_dialog);

		this.context = context;
		this.action = action;
		this.apps = apps;
		// Placeholder only; fillContent replaces it with a freshly built ignored list.
		this.ignoredPackages = new ArrayList();
		fillContent();
	}

	private void fillContent() {
		int i = 0;

		TextView title = (TextView) findViewById(R.id.move_confirm_title);
		TextView content = (TextView) findViewById(R.id.move_confirm_content);
		Button move = (Button) findViewById(R.id.move);
		Button cancel = (Button) findViewById(R.id.cancel);

		move.setOnClickListener(this);
		cancel.setOnClickListener(this);

		this.ignoredPackages = PackageFilter.getIgnoredPackages(this.context);

		String names = "";
		String preview = "";

		// Outer loop over the apps; when the index runs past the end it writes the results and
		// returns. i counts matches, names collects every matching name, and preview collects only
		// the first five, one per line.
		for (int j = 0;; j++) {
			if (j >= this.apps.size()) {
				// With seven matches the body gets the first five names followed by "...", and the
				// title reports 7; with no matches the body is empty and the title reports 0.
				if (i <= 5) {
					content.setText(names);
				}

				if (i > 5) {
					content.setText(new StringBuilder(String.valueOf(preview))
							.append("...").toString());
				}

				title.setText("有" + String.valueOf(i) + "款软件不建议搬家:");
				return;
			}

			// The inner scan does not stop at a match, so a package listed twice in the ignored
			// list is counted and named twice.
			for (int k = 0;; k++) {
				if (k >= this.ignoredPackages.size())
					break;

				if (((String) this.ignoredPackages.get(k))
						.equals(((AppEntry) this.apps.get(j)).packageName)) {
					i++;
					// the preview lists at most five names
					if (i <= 5)
						preview = new StringBuilder(String.valueOf(preview))
								.append(((AppEntry) this.apps.get(j)).name)
								.append("\n").toString();
					names = new StringBuilder(String.valueOf(names))
							.append(((AppEntry) this.apps.get(j)).name)
							.append("\n").toString();
				}
			}
		}
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.move) {
			this.action.onConfirm();
			dismiss();
		}
		if (view.getId() == R.id.cancel) {
			Action ignored = this.action;
			dismiss();
		}
	}
}
