package framework.flash;

final class DefaultFlashListener implements FlashListener {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(FlashTask task, String message) {
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDone() {
    }
}
