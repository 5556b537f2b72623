package pj.ishuaji.tools.deleteSysApp;

public final class AppInfoHolder {
    String label;
    int size;
    String filePath;
}
