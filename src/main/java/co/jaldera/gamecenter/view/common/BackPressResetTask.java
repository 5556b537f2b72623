/*
 * Zeroes the activity's back-press counter; BaseMainActivity posts it one second after each
 * root-page back press.
 */
package co.jaldera.gamecenter.view.common;

/**
 * 延时清除返回次数
 */
final class BackPressResetTask implements Runnable {

    final FragmentStackActivity activity;

    BackPressResetTask(FragmentStackActivity bus) {
        this.activity = bus;
    }

    @Override
    public final void run() {
        activity.backPressCount = 0;
    }
}
