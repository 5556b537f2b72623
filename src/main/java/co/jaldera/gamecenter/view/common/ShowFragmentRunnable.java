/*
 * Posted by BaseMainActivity.onSelect 300 ms after closing the menu; stacks the page over the
 * current one instead of replacing it.
 */
package co.jaldera.gamecenter.view.common;

final class ShowFragmentRunnable implements Runnable {
    final BaseMainActivity owner;
    private final BaseFragment fragment;

    ShowFragmentRunnable(BaseMainActivity host, BaseFragment fragment) {
        this.owner = host;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        owner.onChanged(fragment, true);
    }
}
