/*
 * Empty final subclass of LaunchActivity that adds no behaviour of its own.
 */
package pj.ishuaji.bootanim.download;

import pj.ishuaji.view.LaunchActivity;

public final class ActDownloadBootanim extends LaunchActivity {
}
