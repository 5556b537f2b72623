/*
 * Posted by BaseMainActivity.onMessage, so the page's title is set on the title bar later from the
 * message queue.
 */
package co.jaldera.gamecenter.view.common;

final class ShowTitleRunnable implements Runnable {
    final BaseMainActivity owner;
    private final String title;

    ShowTitleRunnable(BaseMainActivity host, String title) {
        this.owner = host;
        this.title = title;

    }

    @Override
    public final void run() {
        owner.setTitle(title);
    }
}
