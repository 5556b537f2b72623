/*
 * Provides one shared DeviceInfoLoader whose loads read device details from a zip archive in the
 * background by handing each request to a DeviceInfoTask.
 */
package framework.device;

/**
 * BuildPropReader.
 */
public final class BuildPropReader implements DeviceInfoLoader {

    private static DeviceInfoLoader sInstance = new BuildPropReader();

    private BuildPropReader() {
    }

    public static DeviceInfoLoader getInstance() {
        if (sInstance == null) {
            sInstance = new BuildPropReader();
        }
        return sInstance;
    }

    // ~ Override ==========================

    @Override
    public final void loadDeviceInfo(String path, DeviceInfoCallback callback) {
        // Every call starts its own thread, so loads can overlap and the callback runs on that new
        // thread, not on the caller's.
        Thread thread = new Thread(new DeviceInfoTask(this, path, callback));
        thread.start();
    }
}
