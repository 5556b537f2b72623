/*
 * Click handler that switches the description between the full text and a shortened copy, and
 * updates the toggle label to match.
 */
package pj.ishuaji.game.detail;

import android.view.View;
import android.widget.TextView;

/** 描述展开/收回 */
final class DescriptionToggleListener implements View.OnClickListener {
    final ActGameDetail detail;
    private final TextView descriptionView;

    DescriptionToggleListener(ActGameDetail detail, TextView descriptionView,
            TextView toggleView) {
        this.detail = detail;
        this.descriptionView = descriptionView;
        this.toggleView = toggleView;
    }

    /** 描述展开/收回 */
    @Override
    public final void onClick(View v) {
        // A true flag shows the full text, and the flag is flipped at the end, so successive
        // clicks alternate between the two states.
        if (detail.descriptionExpanded) {
            descriptionView.setText(detail.description);
            toggleView.setText("收回");
        } else {
            // Cuts the text currently shown, not detail.description; with maxDescLength 80 it
            // keeps the first 80 characters followed by the ellipsis.
            String text = descriptionView.getText().toString()
					.substring(0, detail.maxDescLength)
					+ "... ...";
            descriptionView.setText(text);
            toggleView.setText("查看更多");
        }
        detail.descriptionExpanded = !detail.descriptionExpanded;
    }

    private final TextView toggleView;
}
