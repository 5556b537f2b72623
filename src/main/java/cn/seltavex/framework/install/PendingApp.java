package cn.seltavex.framework.install;

import java.io.Serializable;

public final class PendingApp implements Serializable {
    public String packageName;

    final boolean matchesPackage(String str) {
        return packageName != null && packageName.equalsIgnoreCase(str);
    }

    @Override
    public final boolean equals(Object o) {
        return hashCode() == o.hashCode();
    }

    @Override
    public final int hashCode() {
        return packageName.hashCode();
    }
}
