package pj.ishuaji.view;

final class EmptyDownloadListener implements DownloadListener {

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onCancel() {
    }
}
