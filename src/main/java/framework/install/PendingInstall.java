/*
 * Serializable record of one root install, carried as the data extra of the install broadcasts.
 * installFinished is set by PackageChangeReceiver and read by InstallTimeoutTask.
 */
package framework.install;

import java.io.Serializable;

public final class PendingInstall implements Serializable {
  public final String packageName;
  public final String apkPath;
  public final String label;
  
  public final long id;
  /**
   * Mutable and false by default; the only field that changes after construction.
   */
  public boolean installFinished = false;

  public PendingInstall(long id, String packageName, String apkPath, String label) {
      this.id = id;
      this.packageName = packageName;
      this.apkPath = apkPath;
      this.label = label;
  }

  /**
   * Compares without regard to case, unlike equals, which compares package names exactly; a null
   * own name never matches.
   */
  final boolean matchesPackage(String packageName) {
      return this.packageName != null && this.packageName.equalsIgnoreCase(packageName);
  }
  
  /**
   * Two instances count as equal when their package names match.
   */
  public final boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof PendingInstall)) return false;
      String other = ((PendingInstall) o).packageName;
      return this.packageName == null ? other == null : this.packageName.equals(other);
  }

  public final int hashCode() {
      return this.packageName == null ? 0 : this.packageName.hashCode();
  }
}
