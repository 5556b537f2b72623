/*
 * Switch listener for rest mode. Checking stops the looping sound. Unchecking stops it if it is
 * playing, and otherwise loads the sound and starts it. Either way the new state is saved under
 * restCheck in the restmode preferences.
 */
package app.temp.report;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class RestModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ActRestMode mode;

    RestModeCheckListener(ActRestMode mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.mode.soundPool.stop(((Integer) this.mode.soundIds.get(1)).intValue());
            this.mode.playing = false;
        } else if (this.mode.playing) {
            this.mode.soundPool.stop(((Integer) this.mode.soundIds.get(1)).intValue());
        } else {
            this.mode.loadSound();
            // Volume 0.03 on both channels, priority 1, loop -1 so it repeats until stopped,
            // normal rate 1.0.
            this.mode.soundPool.play(((Integer) this.mode.soundIds.get(1)).intValue(), 0.03f, 0.03f, 1, -1, 1.0f);
            this.mode.playing = true;
        }
        SharedPreferences.Editor editer = this.mode.settings.context.getSharedPreferences("restmode", 0).edit();
        editer.putBoolean("restCheck", isChecked);
        // commit writes synchronously and blocks until the preference is stored.
        editer.commit();
    }
}
