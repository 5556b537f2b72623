/*
 * Click handler that toggles the description between the full text and a shortened preview. It
 * flips showFullDescription on the activity after each click, so the next click does the opposite.
 */
package pj.ishuaji.soft.detail;

import android.view.View;
import android.widget.TextView;

final class SummaryToggleListener implements android.view.View.OnClickListener {
    private final TextView summaryView, toggleView;
    final ActSoftDetail detail;

    SummaryToggleListener(ActSoftDetail actsoftdetail, TextView txtSummary, TextView tvEllipsisHint) {
        detail = actsoftdetail;
        summaryView = txtSummary;
        toggleView = tvEllipsisHint;
    }

    @Override
    public final void onClick(View view) {
        if(detail.showFullDescription.booleanValue()){
            summaryView.setText(detail.description);
            toggleView.setText("收回");
        }
        else{
            // The preview keeps the first maxDescriptionLength characters of the text now shown
            // and appends an ellipsis. For example, a limit of 5 on abcdefgh gives abcde... ....
            StringBuilder sb = new StringBuilder(String.valueOf(summaryView.getText().toString().substring(0, detail.maxDescriptionLength)));
            String s = sb.append("... ...").toString();
            summaryView.setText(s);
            toggleView.setText("查看更多");
        }
        boolean flag = detail.showFullDescription.booleanValue();
        boolean flag1 = false;
        if(!flag)
            flag1 = true;
        detail.showFullDescription = Boolean.valueOf(flag1);
    }
}
