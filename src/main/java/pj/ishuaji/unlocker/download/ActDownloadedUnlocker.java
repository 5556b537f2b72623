package pj.ishuaji.unlocker.download;

import pj.ishuaji.view.LaunchActivity;

/**
 * <p>Unlocker download host activity.</p>
 */
public final class ActDownloadedUnlocker extends LaunchActivity { }
