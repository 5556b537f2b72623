/*
 * Parses a pull response, posts one notification per returned message, and then stores the highest
 * message id seen. The response must be JSON with code 1 and a result array. Each entry supplies
 * id, title, content, url, pushtype, pkg and classname, and the id also serves as the notification
 * id. Pushtype 1 opens the url; pushtypes 2 to 4 open the target app when its package is installed
 * and the url otherwise. The receiver reached through the callback must already hold the context
 * from onReceive. A null message or a code other than 1 does nothing.
 */
package pj.ishuaji.pushMessage;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pj.ishuaji.R;

final class PushMessageRunnable implements Runnable {

    final PushResultCallback callback;
    private final String message;
    private final Context context;

    PushMessageRunnable(final PushResultCallback pushResultCallback, final String message, final Context context) {
        this.callback = pushResultCallback;
        this.message = message;
        this.context = context;
    }

    @Override
    public final void run() {
        // A JSONException anywhere, for example a missing key in one entry, stops the rest of the
        // loop and skips saving the id; notifications already posted remain.
        try {
            if (message != null) {
                JSONObject jsonObjectRoot = new JSONObject(message);
                final int retcode = jsonObjectRoot.getInt("code");
                if (retcode == 1) {
                    JSONArray jsonArray = jsonObjectRoot.getJSONArray("result");
                    NotificationManager mNotificationManager = (NotificationManager) context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    // Starts from the stored id so the saved value never goes down: with stored 10
                    // and entries 7 and 12, 12 is saved; with stored 10 and entries 3 and 5, 10 is
                    // kept.
                    int lastId = AlarmPushMessageReceiver.getLastPushId(context);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        int icon = R.drawable.icon;
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // getInt and getString throw when a key is absent, so every entry needs
                        // all seven fields.
                        int id = jsonObject.getInt("id");
                        String title = jsonObject.getString("title");
                        String content = jsonObject.getString("content");
                        String url = jsonObject.getString("url");
                        int pushtype = jsonObject.getInt("pushtype");
                        String pkg = jsonObject.getString("pkg");
                        String classname = jsonObject.getString("classname");

                        lastId = id > lastId ? id : lastId;

                        Notification notification = new Notification(
                                icon, title, System.currentTimeMillis());
                        // Auto-cancel dismisses the notification once the user taps it.
                        notification.flags = notification.flags
                                | Notification.FLAG_AUTO_CANCEL;

                        PendingIntent pendingIntent = null;
                        Intent intent = null;
                        // Any other pushtype leaves pendingIntent null, so the notification gets
                        // no tap action.
                        switch (pushtype) {
                            case 1:
                                Uri uri = Uri.parse(url);
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                                pendingIntent = PendingIntent.getActivity(context,
                                        0, intent, 0);
                                break;

                            case 2:
                            case 3:
                            case 4:
                                // 2,3,4 已安装时打开应用，否则打开链接
                                if (callback.receiver.isPackageInstalled(pkg)) {
                                    intent = callback.receiver.buildIntent(pkg,
                                            classname);
                                    pendingIntent = PendingIntent
                                            .getActivity(context, 0, intent, 0);
                                } else {
                                    uri = Uri.parse(url);
                                    intent = new Intent(Intent.ACTION_VIEW, uri);
                                    pendingIntent = PendingIntent.getActivity(
                                            context, 0, intent, 0);
                                }
                                break;

                            default:
                                break;
                        }

                        notification.setLatestEventInfo(context, title, content,
                                pendingIntent);

                        // The message id is the notification id, so a repeated id replaces the
                        // earlier notification instead of adding a new one.
                        mNotificationManager.notify(id, notification);
                    }

                    // Uses the same file and key that getLastPushId reads, so the next alarm
                    // passes this value to PullMessageRequest.
                    SharedPreferences sharedPreferences =
                            context.getSharedPreferences("PushSharedPreFerencesName", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("id", lastId);
                    editor.commit();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
