/*
 * Dialog built on an Activity. Its one wired button closes the dialog and finishes that activity
 * through ExitClickListener, which is why the activity is kept in a field.
 */
package pj.ishuaji.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

public final class ExitDialog extends Dialog {
    Activity activity;

    public ExitDialog(Activity activity) {
        super(activity, 2131296415);
        this.activity = activity;
        setContentView(2130903177);
        ((Button) findViewById(2131165655))
                .setOnClickListener(new ExitClickListener(this));
    }
}
