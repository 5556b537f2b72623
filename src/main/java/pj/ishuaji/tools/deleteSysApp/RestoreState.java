package pj.ishuaji.tools.deleteSysApp;

public final class RestoreState {
    public static boolean restoreDone = false;
}
