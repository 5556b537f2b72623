/*
 * A serializable record of a package awaiting installation, matched by name against changed
 * packages and sent whole as a broadcast extra.
 */
package cn.seltavex.framework.install;

import java.io.Serializable;

public final class PendingApp implements Serializable {
    public String packageName;

    final boolean matchesPackage(String str) {
        return packageName != null && packageName.equalsIgnoreCase(str);
    }

    /**
     * Compares names case-sensitively, unlike matchesPackage, which ignores case.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PendingApp)) return false;
        String other = ((PendingApp) o).packageName;
        return packageName == null ? other == null : packageName.equals(other);
    }

    @Override
    public final int hashCode() {
        return packageName.hashCode();
    }
}
