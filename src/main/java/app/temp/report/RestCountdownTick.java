/*
 * Each run either counts the rest countdown down by one second and shows the remaining seconds,
 * or, once the countdown is 0, advances the elapsed seconds. The finished flag set on the last
 * countdown tick makes the first tick after it call cleanMemory once.
 */
package app.temp.report;

final class RestCountdownTick implements Runnable {
    final RestModeTimerTask timer;

    RestCountdownTick(RestModeTimerTask timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        if (this.timer.owner.countdown == 0) {
            this.timer.owner.elapsedSeconds++;
            if (this.timer.owner.finished) {
                this.timer.owner.cleanMemory();
                this.timer.owner.finished = false;
            }
            this.timer.owner.updateTimeText();
            return;
        }
        this.timer.owner.timeText.setText(this.timer.owner.countdown + "秒");
        // From 3 the ticks show 3, 2 and 1; after showing 1 the count reaches 0 and finished is
        // set.
        this.timer.owner.countdown--;
        if (this.timer.owner.countdown == 0) {
            this.timer.owner.finished = true;
        }
    }
}
