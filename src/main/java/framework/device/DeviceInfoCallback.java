package framework.device;

/**
 * DeviceInfoCallback.
 */
public interface DeviceInfoCallback {

    /**
     * Not Found DeviceInfo.
     */
    void onFailure();

    /**
     * Get DeviceInfo.
     * @param info DeviceInfo
     */
    void onSuccess(DeviceInfo info);
}
