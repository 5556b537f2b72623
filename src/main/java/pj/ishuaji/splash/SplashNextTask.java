package pj.ishuaji.splash;

final class SplashNextTask implements Runnable {
    final ActSplash activity;

    SplashNextTask(final ActSplash activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.openNext();
    }
}
