/*
 * Holds the system SMS provider URI shared by SmsProvider's queries and inserts.
 */
package framework.sms;

import android.net.Uri;

final class SmsUri {

    static final Uri CONTENT_URI = Uri.parse("content://sms/");
}
