/*
 * Final LaunchActivity subclass with no members of its own, so LaunchActivity supplies all of its
 * behavior.
 */
package pj.ishuaji.actDownload.font;

import pj.ishuaji.view.LaunchActivity;

public final class ActDownloadedFont extends LaunchActivity {

}
