/*
 * Accepts file names that contain an entry's package name and is used to find that package under
 * /mnt/asec. The match is on a substring, so com.a also accepts com.ab-1.
 */
package framework.install;

import java.io.File;
import java.io.FilenameFilter;

final class AsecFileFilter implements FilenameFilter {
  AsecFileFilter(AppInstaller owner, AppEntry app) {
      this.owner = owner;
      this.entry = app;
  }

  final AppInstaller owner;
  private final AppEntry entry;
  
  public final boolean accept(File dir, String filename) {
      return filename.contains(entry.packageName);
  }
}
