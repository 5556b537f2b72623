package framework.flash;

public interface FlashListener {
    /**
     * Tasks here call onStart when root is missing, not only when work begins.
     */
    FlashListener defaultListener = new DefaultFlashListener();

    void onStart();
    void onError(FlashTask task, String message);
    void onSuccess();
    void onCancel();
    void onDone();
}
