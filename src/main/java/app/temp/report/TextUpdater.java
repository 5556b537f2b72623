/*
 * Fills the detail screen's two text views from its temperature settings: the danger temperature,
 * formatted by ReportFormatter, and the report time.
 */
package app.temp.report;

final class TextUpdater implements Runnable {
    final ActTempReportDetail detail;

    TextUpdater(ActTempReportDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        this.detail.remainingText.setText(ReportFormatter.formatTemp(this.detail.tempSettings.getDangerTemp()));
        this.detail.tempText.setText(this.detail.tempSettings.getReportTime());
    }
}
