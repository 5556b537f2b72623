/*
 * Click listener that opens one menu entry and passes it the detail screen, so each menu item
 * needs its own instance.
 */
package app.temp.report;

import android.view.View;
import pj.ishuaji.menu.MenuBean;

final class DetailClickHandler implements View.OnClickListener {
    final ActTempReportDetail detail;
    private final MenuBean listener;

    DetailClickHandler(ActTempReportDetail detail, MenuBean menuBean) {
        this.detail = detail;
        this.listener = menuBean;
    }

    @Override
    public final void onClick(View v) {
        this.listener.open(this.detail);
    }
}
