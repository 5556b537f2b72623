package framework.device;

/**
 * DeviceInfoLoader.
 */
public interface DeviceInfoLoader {

    /**
     * Load device info.
     * @param path Device File Path.
     * @param callback Some Callback Methods.
     */
    void loadDeviceInfo(String path, DeviceInfoCallback callback);
}
