/*
 * Loads the list of power consumers on a worker thread, drops entries the screen should not show,
 * and swaps in fixed labels and icons for hardware and system sources. When done it sends message
 * 1 to the detail screen's timeHandler, the code DetailMessageHandler uses to bind the list. The
 * loaded list is written straight into the detail's consumers field and edited in place, so
 * nothing should read it until that message arrives.
 */
package app.temp.report;

import android.graphics.drawable.Drawable;

final class AppUsageLoader extends Thread {
    /**
     * Lazily filled table from a PowerSource ordinal to the case number used by the switch in run;
     * it stays null until the first call.
     */
    private static /* synthetic */ int[] ordinalMap;
    final ActTempReportDetail detail;

    AppUsageLoader(ActTempReportDetail detail) {
        this.detail = detail;
    }

    /**
     * Each entry is set inside its own try, so a constant absent from PowerSource at run time
     * leaves its slot at 0, which the switch treats as the default case. APP maps to 7, which also
     * has no case, so apps keep their own label and icon.
     */
    private static /* synthetic */ int[] buildOrdinalMap() {
        int[] iArr = ordinalMap;
        if (iArr == null) {
            iArr = new int[PowerSource.values().length];
            try {
                iArr[PowerSource.APP.ordinal()] = 7;
            } catch (NoSuchFieldError ex) {
            }
            try {
                iArr[PowerSource.BLUETOOTH.ordinal()] = 5;
            } catch (NoSuchFieldError ex2) {
            }
            try {
                iArr[PowerSource.CELL.ordinal()] = 2;
            } catch (NoSuchFieldError ex3) {
            }
            try {
                iArr[PowerSource.IDLE.ordinal()] = 1;
            } catch (NoSuchFieldError ex4) {
            }
            try {
                iArr[PowerSource.KERNEL.ordinal()] = 8;
            } catch (NoSuchFieldError ex5) {
            }
            try {
                iArr[PowerSource.MEDIASERVER.ordinal()] = 9;
            } catch (NoSuchFieldError ex6) {
            }
            try {
                iArr[PowerSource.PHONE.ordinal()] = 3;
            } catch (NoSuchFieldError ex7) {
            }
            try {
                iArr[PowerSource.SCREEN.ordinal()] = 6;
            } catch (NoSuchFieldError ex8) {
            }
            try {
                iArr[PowerSource.WIFI.ordinal()] = 4;
            } catch (NoSuchFieldError ex9) {
            }
            ordinalMap = iArr;
        }
        return iArr;
    }

    @Override
    public final void run() {
        this.detail.consumers = this.detail.consumerLoader.load();
        int myUid = android.os.Process.myUid();
        // Walks from the end so that removing index i never shifts an entry that is still to be
        // visited.
        for (int i = this.detail.consumers.size() - 1; i >= 0; i--) {
            PowerConsumer app = (PowerConsumer) this.detail.consumers.get(i);
            // Null entries and entries with this process's own uid are dropped before any lookup.
            if (app == null || app.getUid() == myUid) {
                this.detail.consumers.remove(i);
            } else {
                Drawable icon = app.getIcon();
                String label = app.getLabel();
                // For example WIFI maps to 4 and gets the fourth fixed label and icon; KERNEL and
                // MEDIASERVER get different labels but share one drawable.
                switch (buildOrdinalMap()[app.getSource().ordinal()]) {
                    case 1:
                        label = this.detail.getString(2131231801);
                        icon = this.detail.getResources().getDrawable(2130837894);
                        break;
                    case 2:
                        label = this.detail.getString(2131231799);
                        icon = this.detail.getResources().getDrawable(2130837892);
                        break;
                    case 3:
                        label = this.detail.getString(2131231800);
                        icon = this.detail.getResources().getDrawable(2130837895);
                        break;
                    case 4:
                        label = this.detail.getString(2131231797);
                        icon = this.detail.getResources().getDrawable(2130837896);
                        break;
                    case 5:
                        label = this.detail.getString(2131231798);
                        icon = this.detail.getResources().getDrawable(2130837891);
                        break;
                    case 6:
                        label = this.detail.getString(2131231796);
                        icon = this.detail.getResources().getDrawable(2130837893);
                        break;
                    case 8:
                        label = this.detail.getString(2131231802);
                        icon = this.detail.getResources().getDrawable(2130837890);
                        break;
                    case 9:
                        label = this.detail.getString(2131231803);
                        icon = this.detail.getResources().getDrawable(2130837890);
                        break;
                    default:
                        break;
                }
                // A fixed label replaces the consumer's own only when it is non-empty; likewise an
                // icon only when it is non-null.
                if (!(label == null || label.length() == 0)) {
                    app.setLabel(label);
                }
                if (icon != null) {
                    app.setIcon(icon);
                }
                // An entry still lacking an icon or a non-blank label, or with a share below 0.01,
                // is removed: a share of 0.005 is dropped, while 0.01 is kept.
                if (app.getIcon() == null || app.getLabel() == null || app.getLabel().trim().length() <= 0 || app.getShare() < 0.01d) {
                    this.detail.consumers.remove(i);
                }
            }
        }
        // Sent only after the loop, so the adapter is built from the filtered list.
        this.detail.timeHandler.sendEmptyMessage(1);
    }
}
