/*
 * Posted by BaseMainActivity.onData after a page-type change: refreshes the bars, then allows menu
 * swiping only on the root page.
 */
package co.jaldera.gamecenter.view.common;

final class MenuStateRunnable implements Runnable {
    final BaseMainActivity owner;

    MenuStateRunnable(BaseMainActivity host) {
        this.owner = host;
    }

    @Override
    public final void run() {
        owner.updateViews();
        if (owner.fragmentStack.size() > 1) {
            owner.onPrevious();
        } else {
            owner.onNext();
        }
    }
}
