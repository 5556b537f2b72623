package co.jaldera.gamecenter.view.software;

final class PageLoadTask implements Runnable {
    final SoftwareFragment fragment;

    PageLoadTask(SoftwareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.currentPage == 0) {
            fragment.loadDownloadPage(); // 下载页面
        } else {
            fragment.loadListPage(); // 列表页面
        }
    }
}
