/*
 * Empty holder whose static instance PackageChangeReceiver creates on first use; it carries no
 * fields.
 */
package cn.seltavex.framework.install;

public final class FrameworkState {
    static FrameworkState instance;

    FrameworkState() {
    }
}
