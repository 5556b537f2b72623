/*
 * Contract for asking whether root access was obtained.
 */
package cn.seltavex.framework.shell;

public interface RootAccess {
    public boolean isRooted();
}
