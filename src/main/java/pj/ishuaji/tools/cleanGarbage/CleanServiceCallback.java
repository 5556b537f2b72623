/*
 * Turns scan events for CleanService into broadcasts and notifications. onStart announces the
 * start and shows a scanning notification. onSizesUpdated picks a message by size level, shows a
 * result notification whose PendingIntent opens CleanReportDialog, and broadcasts completion.
 * onResult broadcasts why a requested clean was refused. onStart must run first, because
 * onSizesUpdated measures elapsed time from the startTime that onStart stores on the service.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.app.PendingIntent;
import android.content.Intent;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class CleanServiceCallback implements ScanCallback {
    final CleanService service;

    CleanServiceCallback(CleanService service2) {
        service = service2;
    }

    /**
     * Broadcasts the start action, records startTime for the elapsed-time calculation, and shows
     * the scanning notification under id 20130116.
     */
    @Override
    public final void onStart() {
        Intent localIntent = new Intent();
        localIntent.setAction("pj.ishuaji.tools.CleanGarbage.doCleanStart");
        service.sendBroadcast(localIntent);
        service.startTime = System.currentTimeMillis();
        String str1 = service.getString(R.string.notificationTitle_scan);
        String str2 = service.getString(R.string.notificationMsg_scan);
        service.notifier.showNotification(20130116, str1, str2);
    }

    @Override
    public final void onSizesUpdated(long ram, long sd, long all) {
        String text = "";
        // The message is chosen by the level CleanService.sizeLevel returns for the total. A level
        // outside 0–4 leaves the text empty, and that empty text still goes into the notification,
        // the dialog extras and the broadcast.
        switch (CleanService.sizeLevel(all)) {
        case 3:
            text = service.getString(R.string.notificationMsg_resultl1, 
            		                  Utils.formatFileSize(all));
            break;
        case 2:
            text = service.getString(
            		R.string.notificationMsg_resultMin, 
            		Utils.formatFileSize(all));
            break;
        case 1:
            text = service.getString(
            		R.string.notificationMsg_resultMid, 
            		Utils.formatFileSize(all));
            break;
        case 0:
            text = service.getString(
            		R.string.notificationMsg_resultMax, 
            		Utils.formatFileSize(all));
            break;
        case 4:
            text = service.getString(
            		R.string.notificationMsg_best);
            break;
        }
        long elapsed = System.currentTimeMillis() - service.startTime;
        Intent intent = new Intent();
        intent.setClass(service.contextHolder.context, CleanReportDialog.class);
        intent.setFlags(
        		Intent.FLAG_ACTIVITY_NEW_TASK | 
        		Intent.FLAG_ACTIVITY_NO_ANIMATION);
        
        // The dialog receives the message, the elapsed milliseconds and the three sizes as extras.
        intent.putExtra("content", text);
        intent.putExtra("times", elapsed);
        intent.putExtra("appsize", ram);
        intent.putExtra("storesize", sd);
        intent.putExtra("allsize", all);
        
        PendingIntent pendingIntent = PendingIntent.getActivity(
        		                  service.contextHolder.context, 0, intent, 1073741824);
        String str1 = service.getString(R.string.notificationTitle_result);
        // Uses the same id as the notification from onStart and passes the PendingIntent that
        // opens the report dialog.
        service.notifier.showNotification(20130116, str1, text, 2130837897, 
        		    pendingIntent, true);
        Intent intent2 = new Intent();
        intent2.setAction("pj.ishuaji.tools.CleanGarbage.doCleanComplete");
        intent2.putExtra("cleanResult", text);
        service.sendBroadcast(intent2);
    }

    @Override
    public final void onResult(CleanStatus status) {
        // Maps the two refusal statuses from CleanCheckRunnable to separate broadcast actions; any
        // other status sends nothing.
        if (status.equals(CleanStatus.Operating)) {
            Intent i = new Intent();
            i.setAction(
            		"pj.ishuaji.tools.CleanGarbage.doCleanFail");
            service.sendBroadcast(i);
        }
        if (status.equals(CleanStatus.JustClean)) {
            Intent i = new Intent();
            i.setAction(
            		"pj.ishuaji.tools.CleanGarbage.doCleanFailJustClean");
            service.sendBroadcast(i);
        }
    }

}
