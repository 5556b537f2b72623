package framework.view.dialog;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens: a plain activity whose lifecycle methods subclasses override.
 */
public class BaseActivity extends FragmentActivity {
}
