/*
 * Declares no members of its own, so all behavior comes from LaunchActivity.
 */
package pj.ishuaji.ringtone.download;

import pj.ishuaji.view.LaunchActivity;

public final class ActDownloadRingtone extends LaunchActivity {

}
